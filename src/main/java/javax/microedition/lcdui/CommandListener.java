/*
 * Callback for command actions; Displayable.fireCommandAction invokes it on the context's event
 * queue.
 */
package javax.microedition.lcdui;

public interface CommandListener {
	void commandAction(Command c, Displayable d);
}
