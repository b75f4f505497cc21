/*
 * While running, the service shows a 56dp square image over other apps in the top-left corner and
 * keeps itself in a static instance. A tap reopens SplitScreenActivity and stops the service, and
 * onDestroy removes the view and clears the instance.
 */
package com.taldanex.emulator;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/** A bubble over other apps while the activity is in the back; tapping it brings the activity back. */
public class FloatingBubbleService extends Service implements View.OnClickListener {
    public static FloatingBubbleService instance;

    private View bubble;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageView view = new ImageView(this);
        view.setImageResource(R.drawable.ic_menu);
        view.setBackgroundColor(0xFF3C4043);
        view.setOnClickListener(this);
        // TYPE_APPLICATION_OVERLAY is required for overlays from Android O on; older releases use
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // Converts 56dp to pixels; for example, at density 3 this gives 168.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(view, params);
        bubble = view;
    }

    @Override
    public void onClick(View view) {
        // REORDER_TO_FRONT brings an existing activity forward instead of starting a second one,
        // and NEW_TASK is needed to start an activity from a service.
        startActivity(new Intent(this, SplitScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        stopSelf();
    }

    @Override
    public void onDestroy() {
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(bubble);
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
