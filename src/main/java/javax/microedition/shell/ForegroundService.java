package javax.microedition.shell;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.taldanex.emulator.R;

import app.core.NotificationBuilder;

/** Keeps the app alive with a notification while a MIDlet runs. */
public class ForegroundService extends Service {
	private static final String CHANNEL_ID = "midlets";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
			getSystemService(NotificationManager.class).createNotificationChannel(channel);
		}
		NotificationBuilder builder = new NotificationBuilder(this, CHANNEL_ID).setContentTitle(getString(R.string.app_name));
		builder.notification.icon = R.drawable.ic_menu;
		builder.notification.flags |= Notification.FLAG_ONGOING_EVENT;
		startForeground(1, builder.build());
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
