package app.notifications2;

/**
 * Any event within the Notifications UI.
 */
public interface NotificationEvent {
}
