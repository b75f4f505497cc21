/*
 * Holds the text in a volatile field. createView seeds an EditText with it, caps input at maxSize
 * characters and copies every edit back into the field. getString on the event thread therefore
 * sees the latest typing.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/** A screen with one text field, shown as an Android EditText; what the user types is read back by getString. */
public class TextBox extends Displayable {

	private volatile String text;
	private final int maxSize;

	public TextBox(String title, String text, int maxSize, int constraints) {
		setTitle(title);
		// Null becomes an empty string, so getString never returns null.
		this.text = text != null ? text : "";
		this.maxSize = maxSize;
	}

	public String getString() {
		return text;
	}

	public void setString(String text) {
		// Changes only the field; an EditText that already exists keeps showing the old text until
		// the view is rebuilt.
		this.text = text != null ? text : "";
	}

	@Override
	protected View createView(Context ctx) {
		EditText edit = new EditText(ctx);
		// setText below also passes through this filter, so a longer initial text is cut to
		// maxSize.
		edit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxSize)});
		edit.setText(text);
		edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs on the UI thread after every edit; the volatile write makes the new text
				// visible to getString on other threads.
				text = s.toString();
			}
		});
		return edit;
	}
}
