package app.notifications

internal suspend fun NotificationRepositoryImpl.updateNotificationsJob()  {
    // Refreshes the published notification state from the current database contents.
    updateNotifications()
}
