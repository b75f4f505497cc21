/*
 * A dialog fragment holding a ShaderInfo and a fixed array of four progress bar slots, empty until
 * assigned.
 */
package com.taldanex.emulator.config;

import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

public class ShaderSettingsDialog extends DialogFragment {
    public final ProgressBar[] progressBars = new ProgressBar[4];
    public ShaderInfo shaderInfo;
}
