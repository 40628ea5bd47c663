/*
 * Deletes one notification by id in the database, then calls updateNotifications.
 */
package app.notifications

internal suspend fun NotificationRepository.deleteNotificationJob(notificationId: Int) {
    database.delete(notificationId)
    updateNotifications()
}
