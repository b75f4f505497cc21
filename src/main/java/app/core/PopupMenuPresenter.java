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

public abstract class PopupMenuPresenter implements MenuPopup, androidx.appcompat.view.menu.i, AdapterView.OnItemClickListener {
    public Rect anchorBounds;

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setMenu(androidx.appcompat.view.menu.e menu);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int y);

    @Override
    public final void d(Context context, androidx.appcompat.view.menu.e menu) {
    }

    @Override
    public final boolean c(androidx.appcompat.view.menu.g item) {
        return false;
    }

    @Override
    public final boolean j(androidx.appcompat.view.menu.g menuItem) {
        return false;
    }

    public static int measureContentWidth(ListAdapter adapter, Context context, int limit) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);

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
        androidx.appcompat.view.menu.d menuAdapter = adapter instanceof HeaderViewListAdapter
                ? (androidx.appcompat.view.menu.d) ((HeaderViewListAdapter) adapter).getWrappedAdapter()
                : (androidx.appcompat.view.menu.d) adapter;
        int flags = this instanceof androidx.appcompat.view.menu.b ? 4 : 0;
        MenuItem item = (MenuItem) adapter.getItem(position);
        menuAdapter.a.t(item, this, flags);
    }

    public static boolean hasIcons(androidx.appcompat.view.menu.e menu) {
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
