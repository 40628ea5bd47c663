/*
 * Marks a product's notifications of the given type as not active, then calls updateNotifications.
 */
package app.notifications

import pd.NotificationType

internal suspend fun NotificationRepository.markNotActiveByProductAndTypeJob(productId: Int, type: NotificationType) {
    database.updateAsNotActiveByProductAndType(productId, type)
    updateNotifications()
}
