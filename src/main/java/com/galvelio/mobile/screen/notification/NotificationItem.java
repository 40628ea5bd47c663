/*
 * Marker interface with no methods, used as the element type of the notification list shown by
 * NotificationsView.
 */
package com.galvelio.mobile.screen.notification;

public interface NotificationItem {
}
