package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class DateScrollListener extends RecyclerView.OnScrollListener {
    public final com.google.android.material.datepicker.c calendarConstraints;

    public final com.google.android.material.datepicker.g dateSelector;

    public final MaterialButton toggleButton;

    public DateScrollListener(
            com.google.android.material.datepicker.c calendarConstraints,
            com.google.android.material.datepicker.g dateSelector, 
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
            targetPosition = calendarConstraints.c().V0();
        } else {
            targetPosition = calendarConstraints.c().W0();
        }

        calendarConstraints.f = dateSelector.a(targetPosition);
        toggleButton.setText(
            dateSelector.a(targetPosition).n()
        );
    }
}
