package app.core;

import android.widget.ListView;

import androidx.core.widget.ListViewAutoScrollHelper;

public final class ListViewWrapper extends ListViewAutoScrollHelper {
    public final ListView listView;

    public ListViewWrapper(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
