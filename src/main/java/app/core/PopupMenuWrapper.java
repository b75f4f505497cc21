package app.core;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.taldanex.emulator.R;

public final class PopupMenuWrapper {

    public final androidx.appcompat.view.menu.e menu;
    public final androidx.appcompat.view.menu.h popup;
    public OnDismissListener dismissListener;

	public OnMenuItemClickListener menuItemClickListener;

    public PopupMenuWrapper(Context context, View anchor) {
        this.menu = new androidx.appcompat.view.menu.e(context);
        this.menu.e = new PopupMenuCallback(this);
        this.popup = new androidx.appcompat.view.menu.h(
				context, menu, anchor, false,
				R.attr.popupMenuStyle, 0);
		this.popup.g = 0;
		this.popup.k = new PopupDismissListener(this);

    }

	public final void dismiss() {
		popup.a( );
	}

    public interface OnMenuItemClickListener {

		boolean onMenuItemClick(MenuItem item);
    }

    public interface OnDismissListener {
    }
}
