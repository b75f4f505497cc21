package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;

public abstract class PopupMenuPresenter implements ShowableListMenu, MenuPresenter, AdapterView.OnItemClickListener {
    public Rect anchorBounds;

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setMenu(MenuBuilder menu);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int y);

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
    }

    @Override
    public final boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl menuItem) {
        return false;
    }

    public static int measureContentWidth(ListAdapter adapter, Context context, int limit) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int totalCount = adapter.getCount();
        int maxWidth = 0;
        int lastViewType = 0;
        int measuredWidth = 0;
        View itemView = null;
        FrameLayout container = null;

        for (int i = 0; i < totalCount; i++) {
            int viewType = adapter.getItemViewType(i);
            if (viewType != lastViewType) {
                itemView = null;
                lastViewType = viewType;
            }
            if (container == null) {
                container = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, container);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            measuredWidth = itemView.getMeasuredWidth();
            if (measuredWidth >= limit) {
                return limit;
            }
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
        }
        return maxWidth;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        MenuAdapter menuAdapter = adapter instanceof HeaderViewListAdapter
                ? (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter()
                : (MenuAdapter) adapter;
        int flags = closeMenuOnSubMenuOpened() ? 0 : 4;
        MenuItem item = (MenuItem) adapter.getItem(position);
        menuAdapter.getAdapterMenu().performItemAction(item, this, flags);
    }

    protected boolean closeMenuOnSubMenuOpened() {
        return true;
    }

    public static boolean hasIcons(MenuBuilder menu) {
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }
}
