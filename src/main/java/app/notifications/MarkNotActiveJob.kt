/*
 * Marks one notification as not active by id, then calls updateNotifications.
 */
package app.notifications

internal suspend fun NotificationRepository.markNotActiveJob(notificationId: Int) {
    database.updateAsNotActive(notificationId)
    updateNotifications()
}
