package app.core;

/** The screen that shows a long task's progress, line by line, as {@link LineOutputStream} reports it. */
public final class ProgressUi {
    /** Where the progress of a task is reported. */
    public interface ProgressCallback {
    }
}
