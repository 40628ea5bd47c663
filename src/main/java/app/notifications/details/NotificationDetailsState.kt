package app.notifications.details

import app.notification.NotificationAction
import app.notification.NotificationProgressButtonState
import app.state.UiState

/**
 * A data class that represents the state of the notification details screen.
 * This class holds all the data required to render the screen.
 */
data class NotificationDetailsState(
    val notificationId: Int = 0,
    val productId: Int = 0,
    val productName: String = "",
    val date: String = "",
    val notificationTypeUiState: NotificationAction = NotificationAction.UPDATE_PRODUCT,
    val notificationProgressButtonState: NotificationProgressButtonState =
        NotificationProgressButtonState(),
    val notificationStatusUiState: NotificationStatus = NotificationStatus.IDLE,
    val downloadProgress: String = ""
) : UiState
