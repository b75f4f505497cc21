/*
 * Builds a popup menu anchored to a view from a MenuBuilder and a MenuPopupHelper that uses the
 * popupMenuStyle attribute. Menu callbacks go to a PopupMenuCallback and dismissal to a
 * PopupDismissListener, each constructed with this wrapper.
 */
package app.core;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import com.taldanex.emulator.R;

public final class PopupMenuWrapper {

    public final MenuBuilder menu;
    public final MenuPopupHelper popup;
    /**
     * Both listener fields start null and are public for callers to assign.
     */
    public OnDismissListener dismissListener;

	public OnMenuItemClickListener menuItemClickListener;

    public PopupMenuWrapper(Context context, View anchor) {
        this.menu = new MenuBuilder(context);
        this.menu.setCallback(new PopupMenuCallback(this));
        this.popup = new MenuPopupHelper(
				context, menu, anchor, false,
				R.attr.popupMenuStyle, 0);
		this.popup.setGravity(0);
		this.popup.setOnDismissListener(new PopupDismissListener(this));

    }

	public final void dismiss() {
		popup.dismiss();
	}

    public interface OnMenuItemClickListener {

		boolean onMenuItemClick(MenuItem item);
    }

    public interface OnDismissListener {
    }
}
