package app.core;

import android.widget.ListView;

public final class ListViewWrapper extends ViewHelper {
    public final ListView listView;

    public ListViewWrapper(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
