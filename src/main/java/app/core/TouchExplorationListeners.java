package app.core;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListeners {
    public static boolean addTouchListener(AccessibilityManager manager, MenuItemClickListener stateListener) {
        return manager.addTouchExplorationStateChangeListener(new TouchStateListener(stateListener));
    }
    public static boolean removeTouchListener(AccessibilityManager manager, MenuItemClickListener stateListener) {
        return manager.removeTouchExplorationStateChangeListener(new TouchStateListener(stateListener));
    }
}
