package app.core;

import android.view.View;

/** The clear-text icon of a text field, which fades in and out. */
public final class StateDrawable {
    public View view;
}
