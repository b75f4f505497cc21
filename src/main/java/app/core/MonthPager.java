package app.core;

/** The months that a {@link MonthCalendar} lists: the month at a position and its title. */
public interface MonthPager {
    Object getPageMonth(int position);

    CharSequence getPageTitle(int position);
}
