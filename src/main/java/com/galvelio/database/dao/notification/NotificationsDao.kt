/*
 * Declares suspending notification storage operations. They create rows, update fields or the type
 * by id, and deactivate by id or by product and type. They also read all rows and delete by id or
 * by product.
 */
package com.galvelio.database.dao.notification

@Suppress("MaxLineLength", "MaximumLineLength")
interface NotificationsDao {
    suspend fun create(notificationDBO: NotificationDBO)
    suspend fun updateById(notificationId: Int, notificationDBO: NotificationDBO)
    suspend fun updateType(notificationId: Int, notificationType: NotificationTypeDBO)
    suspend fun updateAsNotActive(notificationId: Int)
    /**
     * Returns the row as read back after the name change, or null when no row is found.
     */
    suspend fun updateProductNameAndReturn(notificationId: Int, updatedProductName: String): NotificationDBO?
    suspend fun updateAsNotActiveByProductAndType(productId: Int, type: NotificationTypeDBO)
    suspend fun getAll(): List<NotificationDBO>
    suspend fun deleteAllByProductId(productId: Int)
    suspend fun delete(notificationId: Int)
}
