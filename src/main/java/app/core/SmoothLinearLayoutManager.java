package app.core;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void I0(final RecyclerView recyclerView, final int position) {
        final RecyclerView.w scroller = new ListSmoothScroller(recyclerView.getContext());
        scroller.a = position;
        this.J0(scroller);
    }

    public SmoothLinearLayoutManager(final Context context, final int orientation) {
        super(orientation);
    }
}
