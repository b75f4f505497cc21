package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class DateScrollListener extends RecyclerView.OnScrollListener {
    public final MonthCalendar calendarConstraints;

    public final MonthPager dateSelector;

    public final MaterialButton toggleButton;

    public DateScrollListener(
            MonthCalendar calendarConstraints,
            MonthPager dateSelector, 
            MaterialButton toggleButton) {
        this.calendarConstraints = calendarConstraints;
        this.dateSelector = dateSelector;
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
        int targetPosition;
        if (dx < 0) {
            targetPosition = calendarConstraints.getLayoutManager().findFirstVisibleItemPosition();
        } else {
            targetPosition = calendarConstraints.getLayoutManager().findLastVisibleItemPosition();
        }

        calendarConstraints.currentMonth = dateSelector.getPageMonth(targetPosition);
        toggleButton.setText(
            dateSelector.getPageTitle(targetPosition)
        );
    }
}
