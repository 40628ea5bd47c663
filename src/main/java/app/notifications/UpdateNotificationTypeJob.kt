/*
 * Sets a product's notifications to the GO_TO_INSTRUCTION type in the database, then calls
 * updateNotifications.
 */
package app.notifications

import pd.NotificationType

internal suspend fun NotificationRepository.updateNotificationTypeJob(productId: Int) {
    // The target type is fixed here, so callers pass only the product id.
    val type = NotificationType.GO_TO_INSTRUCTION
    database.updateType(productId, type)
    updateNotifications()
}
