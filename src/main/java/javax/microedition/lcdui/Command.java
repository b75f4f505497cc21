/*
 * Immutable MIDP command: a label, a type from the constants below and a priority, fixed at
 * construction and read through getters.
 */
package javax.microedition.lcdui;

public class Command {
	public static final int SCREEN = 1;
	public static final int BACK = 2;
	public static final int CANCEL = 3;
	public static final int OK = 4;
	public static final int HELP = 5;
	public static final int STOP = 6;
	public static final int EXIT = 7;
	public static final int ITEM = 8;

	private final String label;
	private final int commandType;
	private final int priority;

	/**
	 * Stores the values as given; type and priority are not checked against the constants.
	 */
	public Command(String label, int commandType, int priority) {
		this.label = label;
		this.commandType = commandType;
		this.priority = priority;
	}

	public int getCommandType() {
		return commandType;
	}

	public int getPriority() {
		return priority;
	}

	public String getLabel() {
		return label;
	}

	/** The text that an Android button shows for this command. */
	public String getAndroidLabel() {
		// Returns the MIDP label unchanged.
		return label;
	}
}
