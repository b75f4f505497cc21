package javax.microedition.lcdui.event;

import java.util.concurrent.LinkedBlockingQueue;

import javax.microedition.shell.J2meContext;

/**
 * Runs a MIDlet's callbacks (commands, keys, pointer, repaints) one at a time on its own thread,
 * which is registered with the MIDlet's context.
 */
public class EventQueue implements Runnable {

	private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
	private J2meContext context;
	private Thread thread;

	public void startProcessing(J2meContext context) {
		this.context = context;
		thread = new Thread(this, "EventQueue");
		thread.start();
	}

	public void stopProcessing() {
		if (thread != null) {
			thread.interrupt();
			thread = null;
		}
	}

	public void postEvent(Runnable event) {
		queue.offer(event);
	}

	@Override
	public void run() {
		context.register();
		try {
			while (!Thread.currentThread().isInterrupted()) {
				Runnable event = queue.take();
				try {
					event.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		} catch (InterruptedException ignored) {
		}
	}
}
