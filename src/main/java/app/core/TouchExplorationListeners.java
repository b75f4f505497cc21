package app.core;

import android.view.accessibility.AccessibilityManager;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

public final class TouchExplorationListeners {
    public static boolean addTouchListener(AccessibilityManager manager, AccessibilityManagerCompat.TouchExplorationStateChangeListener stateListener) {
        return AccessibilityManagerCompat.addTouchExplorationStateChangeListener(manager, stateListener);
    }
    public static boolean removeTouchListener(AccessibilityManager manager, AccessibilityManagerCompat.TouchExplorationStateChangeListener stateListener) {
        return AccessibilityManagerCompat.removeTouchExplorationStateChangeListener(manager, stateListener);
    }
}
