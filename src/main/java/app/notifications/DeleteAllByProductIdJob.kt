/*
 * Deletes a product's notifications in the database, then calls updateNotifications.
 */
package app.notifications

internal suspend fun NotificationRepository.deleteAllByProductIdJob(productId: Int) {
    database.deleteAllByProductId(productId)
    updateNotifications()
}
