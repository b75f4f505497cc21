/*
 * Collects the bytes written to it into lines and turns selected lines into progress updates on
 * the UI thread. A newline ends a line; a line with the expected prefix and suffix is trimmed,
 * counted and posted as a ProgressUpdate through the fragment's activity. The buffer is cleared
 * whether or not the line matched.
 */
package app.core;

import android.app.Activity;

import com.obf.Decrypter;

import java.io.OutputStream;

public final class LineOutputStream extends OutputStream {

	public final ProgressUi.ProgressCallback callback;

	public final int taskId;

	public StringBuilder buffer = new StringBuilder();
	public int lineCount = 0;

	public LineOutputStream(ProgressUi.ProgressCallback callback, int taskId) {
		this.callback = callback;
		this.taskId = taskId;
	}

	@Override
	public final void write(int b) {
		if (b == '\n') {
			String lastString = buffer.toString();
			if (lastString.startsWith(Decrypter.decrypt(""))
				&& lastString.endsWith(Decrypter.decrypt(""))) {
				// Cuts 11 characters from the front and 3 from the end, so a 20-character line
				// keeps its characters 11 to 16.
				lastString = lastString.substring(11, lastString.length() - 3);

				final int currentPublishedCount = ++lineCount;
				if (callback != null) {
					// The callback must be a FragmentProgressCallback or the cast fails; without
					// an activity the update is dropped, although lineCount has already been
					// raised.
					FragmentProgressCallback target = (FragmentProgressCallback) callback;
					ProgressFragment fragment = target.fragment;
					Activity activity = fragment.getActivity();
					if (activity != null) {
						activity.runOnUiThread(new ProgressUpdate(fragment, target.lineView, lastString,
							target.countView, currentPublishedCount, taskId, target.progressBar));
					}
				}
			}
			buffer.setLength(0);
		} else if (b != '\r') {
			// Carriage returns are dropped, so CRLF and LF endings give the same lines; each byte
			// becomes one char.
			buffer.append((char) b);
		}
	}
}
