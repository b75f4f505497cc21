/*
 * Dismiss listener for a PopupMenuWrapper's popup window; it keeps the wrapper but does nothing
 * when the popup closes.
 */
package app.core;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupMenuWrapper wrapper;

    public PopupDismissListener(PopupMenuWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onDismiss() {
    }
}
