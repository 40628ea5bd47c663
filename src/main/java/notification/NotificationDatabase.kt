/*
 * Declares suspend operations on stored notifications: create, read all as a RequestResult, delete
 * by id or product, and mark inactive or retype by id, or by product and type.
 */
package notification

import app.result2.RequestResult
import pd.Notification
import pd.NotificationType

/** The notification store; NotificationRepositoryImpl keeps it in Room. */
interface NotificationDatabase {
    suspend fun create(notification: Notification)
    suspend fun getAll(): RequestResult<List<Notification>>
    suspend fun delete(id: Int)
    suspend fun deleteAllByProductId(productId: Int)
    suspend fun updateAsNotActiveByProductAndType(productId: Int, type: NotificationType)
    suspend fun updateAsNotActive(id: Int)
    suspend fun updateType(id: Int, type: NotificationType)
    suspend fun updateByNotificationId(id: Int, notification: Notification)
}
