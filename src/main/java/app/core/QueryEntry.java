package app.core;

import android.database.sqlite.SQLiteQuery;

/** One query run through {@link CursorFactoryWrapper}, as {@link QueryLogger} receives it. */
public final class QueryEntry {
    public final SQLiteQuery query;

    public QueryEntry(SQLiteQuery query) {
        this.query = query;
    }
}
