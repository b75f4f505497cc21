package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A calendar that lists its months: the list's layout manager and the month that it shows. */
public abstract class MonthCalendar {
    public Object currentMonth;

    public abstract LinearLayoutManager getLayoutManager();
}
