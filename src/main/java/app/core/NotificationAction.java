package app.core;

/** An action button of a notification; NotificationBuilder only keeps lists of them. */
public final class NotificationAction {
}
