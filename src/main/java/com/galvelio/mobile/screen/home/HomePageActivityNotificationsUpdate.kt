/*
 * Counts active notifications to set the badge, then passes the whole list on for system
 * notifications.
 */
package com.galvelio.mobile.screen.home

import pd.Notification

class HomePageActivityNotificationsUpdate(
  private val activity: HomePageActivity,
) {
  suspend operator fun invoke(notifications: List<Notification>) {
    // Three notifications with one active give a badge of 1.
    val unread = notifications.mapNotNull { notification -> notification.takeIf { it.isActive } }
    val count = unread.size
    activity.updateNotificationBadge(count)
    activity.updateSystemNotifications(notifications)
  }
}
