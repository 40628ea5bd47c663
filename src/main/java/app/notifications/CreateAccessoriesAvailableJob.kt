/*
 * Builds an accessories-available notification for a product, stores it with createOrUpdateExist,
 * then calls updateNotifications after the write.
 */
package app.notifications

import pd.Notification
import pd.NotificationType
import java.util.Calendar

internal suspend fun NotificationRepository.createAccessoriesAvailableJob(title: String, time: Int, productId: Int) {
    // The time argument is stored as the related product version.
    val notification = Notification(
        notificationType = NotificationType.ACCESSORIES_AVAILABLE,
        productName = title,
        relatedProductId = productId,
        relatedProductVersion = time,
        createdAt = Calendar.getInstance().timeInMillis
    )
    createOrUpdateExist(notification)
    updateNotifications()
}
