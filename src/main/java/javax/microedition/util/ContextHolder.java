package javax.microedition.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ContextHolder {
    private static Application application;
    private static Activity currentActivity;
    private static final List<ActivityResultListener> resultListeners = new ArrayList<>();

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static synchronized void addActivityResultListener(ActivityResultListener listener) {
        if (!resultListeners.contains(listener)) {
            resultListeners.add(listener);
        }
    }

    public static synchronized void removeActivityResultListener(ActivityResultListener listener) {
        resultListeners.remove(listener);
    }

    public static void notifyOnActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultListener[] listeners;
        synchronized (ContextHolder.class) {
            listeners = resultListeners.toArray(new ActivityResultListener[0]);
        }
        for (ActivityResultListener listener : listeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
