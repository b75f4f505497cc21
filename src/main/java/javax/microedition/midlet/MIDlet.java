package javax.microedition.midlet;

import javax.microedition.shell.J2meContext;

/**
 * Base class of an application. It is built on its MIDlet thread, so it takes that thread's
 * context.
 */
public abstract class MIDlet {

	private final J2meContext context = J2meContext.current();

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	public final void notifyDestroyed() {
		if (context != null && context.getUiHandler() != null) {
			context.getUiHandler().onMidletExit(context);
		}
	}

	/** An attribute of the MIDlet's manifest, or null. */
	public final String getAppProperty(String key) {
		return context != null && context.appProperties != null ? context.appProperties.get(key) : null;
	}

	public static void start(MIDlet midlet) {
		midlet.startApp();
	}

	public static void destroy(MIDlet midlet) {
		midlet.destroyApp(true);
	}
}
