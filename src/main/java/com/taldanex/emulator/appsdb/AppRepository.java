/*
 * getAll returns a CallableSingle around scan, which lists the apps folder and builds one AppItem
 * for each subfolder whose MANIFEST.MF has a MIDlet-1 entry.
 */
package com.taldanex.emulator.appsdb;

import android.app.Application;

import com.taldanex.emulator.applist.AppItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import app.core.AppPaths;
import app.core.CallableSingle;
import app.core.ReactiveSource;

/**
 * The installed MIDlets: each folder under the apps folder holds one, described by the
 * MIDlet-Name and MIDlet-1 entries of its MANIFEST.MF.
 */
public class AppRepository {

    public AppRepository(Application application, boolean inMemory) {
    }

    public ReactiveSource<List<AppItem>> getAll() {
        return new CallableSingle<>(AppRepository::scan);
    }

    static List<AppItem> scan() throws IOException {
        ArrayList<AppItem> items = new ArrayList<>();
        File[] dirs = new File(AppPaths.appsDir).listFiles();
        // listFiles returns null when the folder is missing or unreadable, and the scan then
        // yields an empty list.
        if (dirs == null) return items;
        for (File dir : dirs) {
            File mf = new File(dir, "MANIFEST.MF");
            if (!mf.isFile()) continue;
            // A manifest that fails to read throws IOException out of scan, ending the whole scan.
            try (InputStream is = new FileInputStream(mf)) {
                Attributes attrs = new Manifest(is).getMainAttributes();
                String midlet = attrs.getValue("MIDlet-1");
                if (midlet == null) continue;
                String[] parts = midlet.split(",");
                String name = attrs.getValue("MIDlet-Name");
                // MIDlet-1 is split on commas: the first part is the fallback name and the last
                // part is the main class. For example, "Game, /i.png, Main" gives Game and Main.
                items.add(new AppItem(name != null ? name : parts[0].trim(), dir.getPath(), parts[parts.length - 1].trim()));
            }
        }
        return items;
    }
}
