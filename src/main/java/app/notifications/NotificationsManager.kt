/*
 * Declares the store that screens and product sync use to read, clear and mark notifications, and
 * to generate product update and accessories notifications.
 */
package app.notifications

import kotlinx.coroutines.flow.SharedFlow
import pd.Notification
import pd.NotificationType

/** The app's notification store as the screens and product sync see it (NotificationRepository). */
interface NotificationsManager {
    /**
     * A SharedFlow, so every collector shares the same emissions of the available list.
     */
    fun getAvailableNotifications(): SharedFlow<List<Notification>>
    suspend fun hasActiveNotificationForProduct(productId: Int, notificationType: NotificationType): Boolean
    fun deleteNotification(notificationId: Int)
    fun deleteAllByProduct(productId: Int)
    fun markAsRead(notificationId: Int)
    fun markAsReadByProductAndType(productId: Int, type: NotificationType)
    fun generateProductUpdateNotification(productId: Int, productName: String, caseProductId: Int)
    fun generateAccessoriesAvailableNotification(productID: Int, modelNumber: String, currentAssemblyVersion: Int)
    fun productUpdated(prodId: Int)
}
