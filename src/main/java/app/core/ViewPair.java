package app.core;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Holds a pair of views.
 *
 * <p>Both fields are final and set at construction.</p>
 */
public final class ViewPair implements NestedScrollView.c {
    public final View first;
    public final View second;

    public ViewPair(View view, View view2) {
        this.first = view;
        this.second = view2;
    }

}
