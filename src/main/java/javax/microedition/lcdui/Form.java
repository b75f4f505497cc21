/*
 * Items are stored as strings, and append returns each new item's index. createView builds one
 * TextView per item inside a vertical LinearLayout wrapped in a ScrollView.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/** A screen of text items, shown as a scrolling column. */
public class Form extends Displayable {

	private final ArrayList<String> items = new ArrayList<>();

	public Form(String title) {
		setTitle(title);
	}

	public int append(String str) {
		items.add(str);
		// Index of the new item: the first append returns 0.
		return items.size() - 1;
	}

	public int size() {
		return items.size();
	}

	@Override
	protected View createView(Context ctx) {
		LinearLayout column = new LinearLayout(ctx);
		column.setOrientation(LinearLayout.VERTICAL);
		for (String item : items) {
			TextView text = new TextView(ctx);
			text.setText(item);
			column.addView(text);
		}
		ScrollView scroll = new ScrollView(ctx);
		scroll.addView(column);
		return scroll;
	}
}
