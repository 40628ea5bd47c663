/*
 * Stores notifications in a database and publishes the current list through a shared flow. The
 * public mutating methods return at once and launch their work on a private IO scope with a
 * supervisor job, so one failing coroutine does not cancel the others. Reads and the
 * create-or-update rule are suspend functions that query the database directly. A missing getAll
 * value becomes an empty list, so callers see no notifications rather than an error.
 */
package app.notifications

import pd.Notification
import pd.NotificationType
import app.result2.valueOrNull
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import notification.NotificationDatabase

class NotificationRepository(
    internal val database: NotificationDatabase
) : NotificationsManager {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + NotificationExceptionHandler(
        CoroutineExceptionHandler
    ))

    /**
     * With a replay of one, a new collector immediately gets the last emitted list, and it gets
     * nothing before the first emit.
     */
    private val availableNotifications = MutableSharedFlow<List<Notification>>(1)

    init {
        // Runs on the IO scope, so the constructor returns without waiting on the database.
        scope.launch {
            updateNotificationsJob()
        }
    }

    override fun getAvailableNotifications(): SharedFlow<List<Notification>> = availableNotifications

    private suspend fun loadNotifications(source: NotificationDatabase): List<Notification> =
        source.getAll().valueOrNull() ?: emptyList()

    /**
     * Re-reads the whole table and emits it, or emits an empty list when the read yields no value.
     */
    internal suspend fun updateNotifications() {
        availableNotifications.emit(loadNotifications(database))
    }

    // Product update and instruction notifications share one slot per product; accessories
    // notifications have their own. An existing entry is only replaced by a newer product version.
    internal suspend fun createOrUpdateExist(notification: Notification) {
        // Every call reloads the table and matches on product id plus the type group of the
        // incoming notification. For example, an existing PRODUCT_UPDATE at version 3 is replaced
        // under its own id by an incoming GO_TO_INSTRUCTION at version 4, but not by one at
        // version 3.
        val notifications = loadNotifications(database)
        val existing = notifications.firstOrNull {
            it.relatedProductId == notification.relatedProductId &&
                    if (notification.notificationType == NotificationType.ACCESSORIES_AVAILABLE) {
                        it.notificationType == NotificationType.ACCESSORIES_AVAILABLE
                    } else {
                        it.notificationType == NotificationType.GO_TO_INSTRUCTION ||
                                it.notificationType == NotificationType.PRODUCT_UPDATE
                    }
        }
        // An existing accessories entry always fails this check, so it is never overwritten. When
        // there is no existing entry the check passes, but that case creates a new entry instead.
        val shouldUpdate = existing?.notificationType != NotificationType.ACCESSORIES_AVAILABLE &&
                notification.relatedProductVersion > (existing?.relatedProductVersion ?: 0)
        if (existing == null) {
            database.create(notification)
        } else if (shouldUpdate) {
            database.updateByNotificationId(existing.id, notification)
        }
    }

    /**
     * Reads the database rather than the cached flow, so an empty or failed load returns false.
     */
    override suspend fun hasActiveNotificationForProduct(
        productId: Int,
        notificationType: NotificationType
    ): Boolean = loadNotifications(database).any {
        it.relatedProductId == productId &&
                it.notificationType == notificationType &&
                it.isActive
    }

    override fun deleteNotification(notificationId: Int) {
        // Each call launches its own coroutine, so two calls made in sequence are not ordered
        // relative to each other.
        scope.launch {
            deleteNotificationJob(notificationId)
        }
    }

    override fun deleteAllByProduct(productId: Int) {
        scope.launch {
            deleteAllByProductIdJob(productId)
        }
    }

    override fun markAsRead(notificationId: Int) {
        scope.launch {
            markNotActiveJob(notificationId)
        }
    }

    override fun markAsReadByProductAndType(productId: Int, type: NotificationType) {
        scope.launch {
            markNotActiveByProductAndTypeJob(productId, type)
        }
    }

    override fun generateProductUpdateNotification(
        productId: Int,
        productName: String,
        caseProductId: Int
    ) {
        scope.launch {
            createProductUpdateJob(productName, caseProductId, productId)
        }
    }

    override fun generateAccessoriesAvailableNotification(
        productId: Int,
        productName: String,
        caseProductId: Int
    ) {
        scope.launch {
            createAccessoriesAvailableJob(productName, caseProductId, productId)
        }
    }

    override fun productUpdated(prodId: Int) {
        scope.launch {
            updateNotificationTypeJob(prodId)
        }
    }
}
