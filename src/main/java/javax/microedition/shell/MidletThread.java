package javax.microedition.shell;

import android.os.Handler;
import android.os.HandlerThread;

import app.core.DispatchTask;

import javax.microedition.midlet.MIDlet;

/** The thread a MIDlet is built and started on; a load or start error goes to the UI handler. */
public class MidletThread extends HandlerThread {

	private final Handler handler;
	private MIDlet midlet;

	public MidletThread(J2meContext context, MicroLoader loader, String mainClass) {
		super("MidletThread");
		start();
		handler = new Handler(getLooper());
		context.setMidletThread(this);
		handler.post(new DispatchTask(this, context, loader, mainClass));
	}

	public static void startMidlet(MidletThread thread, J2meContext context, MicroLoader loader, String mainClass) {
		context.register();
		try {
			thread.midlet = loader.loadMIDlet(mainClass);
			MIDlet.start(thread.midlet);
		} catch (Throwable e) {
			e.printStackTrace();
			if (context.getUiHandler() != null) {
				context.getUiHandler().showError(e.toString());
			}
		}
	}

	/** Ends the thread after the work already posted, so a destroy posted before still runs. */
	@Override
	public boolean quit() {
		return quitSafely();
	}

	public void quitAndDestroy() {
		handler.post(() -> {
			if (midlet != null) {
				MIDlet.destroy(midlet);
			}
			quit();
		});
	}
}
