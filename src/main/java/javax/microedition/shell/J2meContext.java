/*
 * Holds the state of one running MIDlet: its class loader, display, event queue, MIDlet thread,
 * virtual keyboard, UI callback and many public display, input and proxy settings. The constructor
 * stores each instance in a static map under its name. register() binds the instance to the
 * calling thread through an inheritable thread-local, so current() also finds it from threads that
 * thread creates afterwards. Connections the application opens are kept in a weakly held set so
 * they can be closed later. release() tears this state down and removes the instance from both
 * lookups.
 */
package javax.microedition.shell;

import android.util.SparseIntArray;

import app.core.ConnectionCloseTask;

import com.taldanex.emulator.config.ShaderInfo;
import com.taldanex.emulator.proxy.ProxyModel;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.microedition.io.Connection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.event.EventQueue;
import javax.microedition.lcdui.pointer.VirtualKeyboard;

public class J2meContext {

	private AppClassLoader classLoader;

	private Display display;

	/**
	 * Weak keys let a connection the application drops be garbage-collected without calling
	 * unregisterConnection. The synchronized wrapper guards add and remove calls made from several
	 * threads.
	 */
	private final Set<Connection> activeConnections = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Connection, Boolean>()));
	private MidletThread midletThread;
	private String name;
	private EventQueue eventQueue;
	private VirtualKeyboard vk;
	public int backgroundColor;
	public int fpsLimit;
	public boolean showFps;
	public boolean parallelRedraw;

	public boolean touchInput;
	public boolean reduceGraphics;

	public int scaleRatio;
	public ShaderInfo shaderFilter;
	public int layoutType;
	public boolean keepAspectRatio;
	public boolean scaleToFit;
	public boolean filter;
	public int graphicsMode;
	public boolean grayscale;
	private UiHandler uiHandler;

	public boolean useNoProxy;
	public ProxyModel customProxy;

	public SparseIntArray androidToMIDP;
	public Map<String, String> appProperties;

	/**
	 * Inheritable, so threads started after register() on a thread see that thread's context.
	 */
	private static final InheritableThreadLocal<J2meContext> currentContext = new InheritableThreadLocal<J2meContext>();
	private static final Map<String, J2meContext> contexts = new ConcurrentHashMap<>();

	public boolean forceFullscreen;
	public boolean isSplitScreen;
	public boolean sleepTab;
	public boolean autoSleep;
	public int virtualWidth;
	public int virtualHeight;

	/**
	 * Event processing starts at once. A second context built with the same name replaces the
	 * first in the map.
	 */
	public J2meContext(String name) {
		this.name = name;
		eventQueue = new EventQueue();
		eventQueue.startProcessing(this);
		contexts.put(name, this);
	}

	private void closeActiveConnections() {
		// Iterating a synchronized set needs a lock on the set itself, or a concurrent add or
		// remove could throw ConcurrentModificationException.
		synchronized (activeConnections) {
			for (Connection connection : activeConnections) {
				try {
					// An exception from one connection is swallowed so the remaining connections
					// are still closed.
					connection.close();
				} catch (Exception e) {
				}
			}
			activeConnections.clear();
		}
	}

	/**
	 * The work runs on a new thread, so the caller, such as release(), returns without waiting for
	 * it.
	 */
	public void closeAllConnections() {
		(new Thread(new ConnectionCloseTask(this, 11))).start();
	}

	public static void closeConnections(J2meContext ctx) {
		ctx.closeActiveConnections();
	}

	public static J2meContext current() {
		return currentContext.get();
	}

	public static J2meContext get(String name) {
		return contexts.get(name);
	}

	public static Collection<J2meContext> getAllContexts() {
		return contexts.values();
	}

	public AppClassLoader getClassLoader() {
		return classLoader;
	}

	public Display getDisplay() {
		return display;
	}

	public EventQueue getEventQueue() {
		return eventQueue;
	}

	public MidletThread getMidletThread() {
		return midletThread;
	}

	public String getName() {
		return name;
	}

	public UiHandler getUiHandler() {
		return uiHandler;
	}

	public VirtualKeyboard getVk() {
		return vk;
	}

	public void register() {
		currentContext.set(this);
	}

	public void registerConnection(Connection connection) {
		if (connection != null) {
			activeConnections.add(connection);
		}
	}

	/**
	 * Each step nulls its field, so calling this again skips what is already released.
	 * unregister() clears the thread-local only for the calling thread.
	 */
	public void release() {
		if (eventQueue != null) {
			eventQueue.stopProcessing();
			eventQueue = null;
		}

		if (display != null) {
			Displayable current = display.getCurrent();
			if (current instanceof Canvas) {
				((Canvas) current).clearDisplayableView();
			}
			display = null;
		}

		if (midletThread != null) {
			midletThread.quit();
			midletThread = null;
		}

		closeAllConnections();
		unregister();
	}

	public void setClassLoader(AppClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	public void setDisplay(Display display) {
		this.display = display;
	}

	public void setMidletThread(MidletThread midletThread) {
		this.midletThread = midletThread;
	}

	public void setUiHandler(UiHandler handler) {
		this.uiHandler = handler;
	}

	public void setVk(VirtualKeyboard vk) {
		this.vk = vk;
	}

	public void unregister() {
		currentContext.remove();
		// Removes whatever context is currently mapped to this name, even if a newer context took
		// the name.
		contexts.remove(name);
	}

	public void unregisterConnection(Connection connection) {
		if (connection != null) {
			activeConnections.remove(connection);
		}
	}

	public interface UiHandler {
		void onDisplayableChanged(Displayable displayable);
		void onMidletExit(J2meContext context);
		void showError(String message);
	}
}
