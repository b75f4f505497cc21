package app.core;

/** Wearable options of a notification; NotificationBuilder only keeps a list of them. */
public final class WearableExtender {
}
