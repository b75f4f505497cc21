package app.core;

import android.view.View;

/** The drop-down icon of a text field, which fades in and out. */
public final class IconDrawable {
    public View view;
}
