package com.taldanex.emulator.applist;

/** An installed MIDlet: its name, its folder and the class that starts it. */
public class AppItem {
    private final String title;
    private final String path;
    private final String mainClass;

    public AppItem(String title, String path, String mainClass) {
        this.title = title;
        this.path = path;
        this.mainClass = mainClass;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getMainClass() {
        return mainClass;
    }
}
