/*
 * Only stores the fragment with its line text, count text and progress bar for later updates; the
 * class body declares nothing else.
 */
package app.core;

import android.widget.ProgressBar;
import android.widget.TextView;

/** Reports a task's progress to the views of a {@link ProgressFragment}. */
public final class FragmentProgressCallback implements ProgressUi.ProgressCallback {
    public final ProgressFragment fragment;
    public final TextView lineView;
    public final TextView countView;
    public final ProgressBar progressBar;

    public FragmentProgressCallback(ProgressFragment fragment, TextView lineView, TextView countView, ProgressBar progressBar) {
        this.fragment = fragment;
        this.lineView = lineView;
        this.countView = countView;
        this.progressBar = progressBar;
    }
}
