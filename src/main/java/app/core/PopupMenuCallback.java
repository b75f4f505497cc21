/*
 * Passes item selections from the popup's MenuBuilder to the wrapper's click listener, which is
 * read at the moment of selection.
 */
package app.core;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class PopupMenuCallback implements MenuBuilder.Callback {
    public final PopupMenuWrapper wrapper;

    public PopupMenuCallback(PopupMenuWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        PopupMenuWrapper.OnMenuItemClickListener listener = wrapper.menuItemClickListener;
        // With no listener set, the selection is reported as not handled.
        return listener != null && listener.onMenuItemClick(item);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }
}
