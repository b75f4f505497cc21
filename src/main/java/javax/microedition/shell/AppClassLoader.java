package javax.microedition.shell;

import dalvik.system.DexClassLoader;

/** Loads an installed MIDlet's converted classes and its resources from the MIDlet's jar. */
public class AppClassLoader extends DexClassLoader {

	public AppClassLoader(String jarPath, ClassLoader parent) {
		super(jarPath, null, null, parent);
	}
}
