package javax.microedition.shell;

import android.util.SparseIntArray;
import android.view.KeyEvent;

import app.core.FileUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.pointer.VirtualKeyboard;
import javax.microedition.midlet.MIDlet;

/**
 * Prepares a context for one installed MIDlet (its folder holds the converted jar) and builds the
 * MIDlet's main class through that jar's class loader.
 */
public class MicroLoader {
	public static final String JAR_NAME = "converted.jar";

	private final J2meContext context;
	private final File appDir;

	public MicroLoader(J2meContext context, File appDir) {
		this.context = context;
		this.appDir = appDir;
		context.virtualWidth = 240;
		context.virtualHeight = 320;
		context.backgroundColor = 0xFFFFFF;
		SparseIntArray keys = new SparseIntArray();
		keys.put(KeyEvent.KEYCODE_DPAD_UP, -1);
		keys.put(KeyEvent.KEYCODE_DPAD_DOWN, -2);
		keys.put(KeyEvent.KEYCODE_DPAD_LEFT, -3);
		keys.put(KeyEvent.KEYCODE_DPAD_RIGHT, -4);
		keys.put(KeyEvent.KEYCODE_DPAD_CENTER, -5);
		keys.put(KeyEvent.KEYCODE_ENTER, -5);
		for (int i = 0; i <= 9; i++) {
			keys.put(KeyEvent.KEYCODE_0 + i, '0' + i);
		}
		keys.put(KeyEvent.KEYCODE_STAR, '*');
		keys.put(KeyEvent.KEYCODE_POUND, '#');
		context.androidToMIDP = keys;
	}

	public MIDlet loadMIDlet(String mainClass) throws ReflectiveOperationException {
		AppClassLoader loader = new AppClassLoader(new File(appDir, JAR_NAME).getPath(), MicroLoader.class.getClassLoader());
		context.setClassLoader(loader);
		context.appProperties = FileUtils.readPropertiesFile(new File(appDir, "MANIFEST.MF"));
		return (MIDlet) loader.loadClass(mainClass).getDeclaredConstructor().newInstance();
	}

	/** Saves a keyboard layout the user changed, so the next start reads it back. */
	public static void onKeyboardLayoutChanged(File file, VirtualKeyboard keyboard) {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			keyboard.writeLayout(out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
