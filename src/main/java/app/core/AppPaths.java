/*
 * Builds three path strings under the app's internal files directory. They stay null until init
 * runs, so call it before reading them.
 */
package app.core;

import android.content.Context;

import java.io.File;

public final class AppPaths {
    public static String configDir;
    public static String profilesDir;
    public static String appsDir;

    public static void init(Context context) {
        File root = context.getFilesDir();
        configDir = new File(root, "config").getPath();
        profilesDir = new File(root, "profiles").getPath();
        appsDir = new File(root, "apps").getPath();
    }
}
