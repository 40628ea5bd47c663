package com.galvelio.mobile.screen.home

import pd.Notification as Notification2

internal suspend fun handleNotificationsUpdate(
    activity: SPHomePageActivity,
    notifications: List<Notification2>
) {
    // Update the notification badge
    notifications.count { it.isActive }
        .also { activeNotificationsSize ->
            activity.updateNotificationsBadge(activeNotificationsSize)
        }

    // The badge counts only active entries, while this call gets the whole list, inactive ones
    // included.
    activity.updateSystemNotifications(notifications)
}
