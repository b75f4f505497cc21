/*
 * A Host subclass that exposes one public EditText field, argsInput, to other code.
 */
package com.taldanex.emulator.config;

import android.widget.EditText;

import app.core.Host;

public class ConfigActivity extends Host {
    public EditText argsInput;
}
