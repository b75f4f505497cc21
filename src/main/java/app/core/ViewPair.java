package app.core;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Holds a pair of views.
 *
 * <p>Both fields are final and set at construction.</p>
 */
public final class ViewPair implements NestedScrollView.OnScrollChangeListener {
    public final View first;
    public final View second;

    public ViewPair(View first, View second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        first.setVisibility(v.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        second.setVisibility(v.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }

}
