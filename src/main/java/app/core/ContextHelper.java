package app.core;

import android.content.Context;
import android.content.Intent;

public final class ContextHelper {
    public static final Object LOCK = new Object();

    public static final class Api26 {
        public static void startForegroundService(Context context, Intent intent) {
            context.startForegroundService(intent);
        }
    }
}
