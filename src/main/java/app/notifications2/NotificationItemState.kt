/*
 * Holds what one notification row shows and the ids its callbacks pass back.
 */
package app.notifications2

import app.notification.NotificationAction
import app.notification.NotificationProgressButtonState

/**
 * Being a data class, two items are equal when every field matches; the progress button state may
 * be null.
 */
data class NotificationItemState(
    val notificationId: Int,
    val productId: Int,
    val availableProductVersion: Int,
    val isActive: Boolean,
    val notificationTypeUiState: NotificationAction,
    val productName: String,
    val createdAt: String,
    val notificationProgressButtonState: NotificationProgressButtonState?
)
