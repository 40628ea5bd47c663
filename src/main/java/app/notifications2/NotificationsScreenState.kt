package app.notifications2

import app.notification.UpdatingProductProgress
import app.state.UiState

/** The phone notifications list. */
data class NotificationsScreenState(
    val notifications: List<NotificationItemState> = emptyList(),
    val downloadProgress: UpdatingProductProgress? = null,
    val progressNotificationId: Int? = null
) : UiState
