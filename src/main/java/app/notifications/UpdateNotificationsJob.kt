/*
 * Runs updateNotifications as a job, with no database write before it.
 */
package app.notifications

internal suspend fun NotificationRepository.updateNotificationsJob()  {
    updateNotifications()
}
