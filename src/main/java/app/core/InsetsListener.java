package app.core;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Receives the insets of a view and returns the insets to use.
 */
public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View host, WindowInsetsCompat originInsets);
}
