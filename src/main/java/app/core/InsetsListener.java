package app.core;

import android.view.View;

/**
 * Receives the insets of a view and returns the insets to use.
 */
public interface InsetsListener {
    ViewInsets onApplyWindowInsets(View host, ViewInsets originInsets);
}
