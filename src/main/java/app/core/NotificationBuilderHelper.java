/*
 * Builds a platform Notification.Builder from a NotificationBuilder when constructed. The builder
 * copies the time, icon, texts, intent, priority and flags, and attaches the extras bundle on
 * Android N and later.
 */
package app.core;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;

/** Carries a NotificationBuilder's fields over to the platform's Notification.Builder. */
public final class NotificationBuilderHelper {
    public final NotificationBuilder source;
    public final Notification.Builder builder;
    public final Bundle extras;

    public NotificationBuilderHelper(NotificationBuilder source) {
        this.source = source;
        Notification n = source.notification;
        // The channel id is passed only from Android O on, because older releases have no
        // constructor that takes a channel.
        builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(source.context, source.channelId)
                : new Notification.Builder(source.context);
        builder.setWhen(n.when)
                .setSmallIcon(n.icon)
                .setContentTitle(source.contentTitle)
                .setContentText(source.contentText)
                .setContentIntent(source.contentIntent)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setPriority(source.priority)
                .setShowWhen(source.showWhen)
                .setLocalOnly(source.localOnly);
        // A missing bundle is replaced by an empty one, so extras is never null.
        extras = source.extras != null ? source.extras : new Bundle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) builder.setExtras(extras);
    }
}
