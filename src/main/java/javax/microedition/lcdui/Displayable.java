package javax.microedition.lcdui;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import javax.microedition.shell.J2meContext;

/**
 * Something a Display can show. It keeps the context of the thread that built it; command actions
 * run on that context's event queue. The Android view is made on the UI thread when first asked for.
 */
public abstract class Displayable {

	protected final J2meContext context = J2meContext.current();
	private final ArrayList<Command> commands = new ArrayList<>();
	private CommandListener listener;
	private String title;
	private View view;

	public void addCommand(Command cmd) {
		if (!commands.contains(cmd)) {
			commands.add(cmd);
		}
	}

	public void removeCommand(Command cmd) {
		commands.remove(cmd);
	}

	public Command[] getCommands() {
		return commands.toArray(new Command[0]);
	}

	public void setCommandListener(CommandListener listener) {
		this.listener = listener;
	}

	public void fireCommandAction(Command cmd) {
		CommandListener l = listener;
		if (l != null) {
			context.getEventQueue().postEvent(() -> l.commandAction(cmd, this));
		}
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public View getDisplayableView(Context ctx) {
		if (view == null) {
			view = createView(ctx);
		}
		return view;
	}

	public void clearDisplayableView() {
		view = null;
	}

	protected View getView() {
		return view;
	}

	protected abstract View createView(Context ctx);
}
