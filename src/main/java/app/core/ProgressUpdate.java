package app.core;

import android.widget.ProgressBar;
import android.widget.TextView;

/** Shows the latest line of a task and how many lines it has reported, on the UI thread. */
public final class ProgressUpdate implements Runnable {
    public final TextView lineView;
    public final String line;
    public final TextView countView;
    public final int count;
    public final ProgressBar progressBar;

    public ProgressUpdate(ProgressFragment fragment, TextView lineView, String line, TextView countView, int count,
                          int taskId, ProgressBar progressBar) {
        this.lineView = lineView;
        this.line = line;
        this.countView = countView;
        this.count = count;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        lineView.setText(line);
        countView.setText(String.valueOf(count));
        progressBar.setProgress(count);
    }
}
