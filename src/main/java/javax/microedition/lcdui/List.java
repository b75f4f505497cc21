/*
 * Keeps item strings and a selected index that becomes 0 on the first append. createView shows a
 * snapshot of the items in a ListView. A tap stores the position and, for IMPLICIT lists, queues
 * SELECT_COMMAND to the listener through fireCommandAction.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/** A screen of choices, shown as an Android list; picking one in an implicit list fires SELECT_COMMAND. */
public class List extends Displayable {
	public static final int IMPLICIT = 3;
	/**
	 * One instance shared by all lists, so commandAction can recognise it by identity.
	 */
	public static final Command SELECT_COMMAND = new Command("", Command.SCREEN, 0);

	private final ArrayList<String> items = new ArrayList<>();
	private final int listType;
	private int selectedIndex = -1;

	public List(String title, int listType) {
		setTitle(title);
		this.listType = listType;
	}

	public int append(String str, Image img) {
		items.add(str);
		// The first append selects item 0; later appends keep the selection.
		if (selectedIndex < 0) selectedIndex = 0;
		return items.size() - 1;
	}

	public String getString(int index) {
		return items.get(index);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public int size() {
		return items.size();
	}

	@Override
	protected View createView(Context ctx) {
		ListView list = new ListView(ctx);
		// The adapter receives a copy, so appends after the view exists do not show.
		list.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, new ArrayList<>(items)));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Set before the command is queued, so the listener on the event thread sees the
				// tapped index.
				selectedIndex = position;
				if (listType == IMPLICIT) fireCommandAction(SELECT_COMMAND);
			}
		});
		return list;
	}
}
