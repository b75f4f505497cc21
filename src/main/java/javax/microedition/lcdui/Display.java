/*
 * Keeps one Display per context, created by the first getDisplay on a thread with that context.
 * setCurrent records the displayable, tells the UI handler if one is set, and queues a repaint
 * when it is a Canvas.
 */
package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;
import javax.microedition.shell.J2meContext;

/** One per MIDlet; hands what the MIDlet shows to its context's UI handler. */
public class Display {

	private final J2meContext context;
	private Displayable current;

	private Display(J2meContext context) {
		this.context = context;
	}

	/**
	 * Found through the calling thread's context, not the midlet argument; with no current
	 * context, context.getDisplay() throws NullPointerException.
	 */
	public static Display getDisplay(MIDlet midlet) {
		J2meContext context = J2meContext.current();
		if (context.getDisplay() == null) {
			context.setDisplay(new Display(context));
		}
		return context.getDisplay();
	}

	public Displayable getCurrent() {
		return current;
	}

	public void setCurrent(Displayable displayable) {
		current = displayable;
		if (context.getUiHandler() != null) {
			context.getUiHandler().onDisplayableChanged(displayable);
		}
		// Queues a first frame so the canvas shows something before the MIDlet's own repaint.
		if (displayable instanceof Canvas) {
			((Canvas) displayable).repaint();
		}
	}

	/**
	 * Runs r later on the event thread, after every event already queued.
	 */
	public void callSerially(Runnable r) {
		context.getEventQueue().postEvent(r);
	}
}
