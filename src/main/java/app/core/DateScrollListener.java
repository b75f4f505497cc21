/*
 * Keeps a month toggle button in step with a horizontally scrolling calendar. Each scroll picks
 * the page at the edge the user is moving toward, stores that page's month on the calendar and
 * shows its title on the button. Once scrolling settles, the button text is read out for
 * accessibility.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class DateScrollListener extends RecyclerView.OnScrollListener {
    public final MonthCalendar calendar;

    public final MonthPager monthPager;

    public final MaterialButton toggleButton;

    public DateScrollListener(
            MonthCalendar calendar,
            MonthPager monthPager, 
            MaterialButton toggleButton) {
        this.calendar = calendar;
        this.monthPager = monthPager;
        this.toggleButton = toggleButton;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            view.announceForAccessibility(toggleButton.getText());
        }
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        // Scrolling left (dx < 0) takes the first visible page and any other dx takes the last, so
        // the month shown follows the page coming into view; dx of 0 counts as forward.
        int targetPosition;
        if (dx < 0) {
            targetPosition = calendar.getLayoutManager().findFirstVisibleItemPosition();
        } else {
            targetPosition = calendar.getLayoutManager().findLastVisibleItemPosition();
        }

        calendar.currentMonth = monthPager.getPageMonth(targetPosition);
        toggleButton.setText(
            monthPager.getPageTitle(targetPosition)
        );
    }
}
