/*
 * Collects notification settings and produces a Notification through NotificationBuilderHelper.
 * The constructor stamps the current time, the default audio stream and the default priority, and
 * sets local-only. The setters cut title and text to MAX_CHARSEQUENCE_LENGTH and return the
 * builder for chaining. build hands the builder to the helper and takes the result from the
 * helper's platform builder, setting extras on it explicitly only below Android N.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Objects;

public final class NotificationBuilder {

    public Context context;

    /**
     * Holds fields set directly, such as when, audioStreamType and flags, before build runs.
     */
    public Notification notification =
	new Notification();

    public ArrayList<NotificationAction> actions =
	new ArrayList<>();

    public ArrayList<WearableExtender> extenders =
	new ArrayList<>();

    public ArrayList<NotificationAction> secondaryActions =
	new ArrayList<>();

    public boolean showWhen = true;
    public Bundle extras;
    public PendingIntent contentIntent;
    public CharSequence contentText, contentTitle;
    public int priority;
    public boolean localOnly;
    public String channelId;
    @Deprecated
    public ArrayList<String> people;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        priority = Notification.PRIORITY_DEFAULT;
        people = new ArrayList<>();
        localOnly = true;
    }

    public final NotificationBuilder setContentTitle(CharSequence title) {
        // Null and short values pass through unchanged; anything longer than 5*1024 = 5120
        // characters is cut, so a 6000-character title keeps its first 5120.
        contentTitle = (title == null || title.length() <= MAX_CHARSEQUENCE_LENGTH) ? title
            : title.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        return this;
    }

    public final NotificationBuilder setContentText(CharSequence text) {
        contentText = (text == null || text.length() <= MAX_CHARSEQUENCE_LENGTH) ? text
            : text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        return this;
    }

    public final NotificationBuilder setOnlyAlertOnce() {
        // The OR adds FLAG_ONLY_ALERT_ONCE without clearing flags already set.
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        return this;
    }

    public final Notification build() {
        NotificationBuilderHelper nh = new NotificationBuilderHelper(this);

        Objects.requireNonNull(nh.source);
        int sdk = Build.VERSION.SDK_INT;
        Notification notif;

        if (sdk >= Build.VERSION_CODES.O) {
            notif = nh.builder.build();
        } else if (sdk >= Build.VERSION_CODES.N) {
            notif = nh.builder.build();
        } else {
            nh.builder.setExtras(nh.extras);
            notif = nh.builder.build();
        }

        Objects.requireNonNull(nh.source);
        return notif;
    }

    public static final int MAX_CHARSEQUENCE_LENGTH = 5*1024;
}
