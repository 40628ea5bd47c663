/*
 * Collects the repository's available-notifications stream into a NotificationStateCollector bound
 * to this view model.
 */
package app.notifications.details

import app.notifications.NotificationRepository

/**
 * Extension function to collect the available notifications
 */
internal suspend fun NotificationDetailsViewModel.collectAvailableNotifications() {
    // The cast throws ClassCastException when dependency is not a NotificationRepository.
    val availableNotifications =
        (dependency as NotificationRepository).getAvailableNotifications()

    availableNotifications.collect(NotificationStateCollector(this))
}
