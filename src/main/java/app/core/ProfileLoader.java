package app.core;

import com.taldanex.emulator.config.ProfileModel;

import java.io.File;

public final class ProfileLoader {
    /** The profile saved in dir, or null when there is none. */
    public static ProfileModel load(File dir) {
        return dir.isDirectory() ? new ProfileModel(dir) : null;
    }
}
