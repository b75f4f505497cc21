package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class CursorFactoryWrapper implements SQLiteDatabase.CursorFactory {
    public final QueryLogger queryLogger;

    public CursorFactoryWrapper(QueryLogger queryLogger) {
        this.queryLogger = queryLogger;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        this.queryLogger.log(new QueryEntry(query));
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
