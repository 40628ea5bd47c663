package app.notification

import android.content.Intent
import app.analytics3.removeEmptySquareBracketsIfPresent
import pd.Notification
import pd.NotificationType
import app.notifications.details.NotificationDetailsState
import app.notifications2.NotificationItemState
import app.notifications2.NotificationsScreenState
import com.galvelio.mobile.utils.TimeGranularityHelper
import java.text.DateFormat
import java.util.Date

/**
 * Returns the first match in a fixed priority order: a non-zero intentAction or the
 * start-downloading extra beats done, which beats the three failure extras, and null means no flag
 * was set. For example, intentAction 5 with EXTRA_KEY_DONE true still gives
 * ProgressPhaseKind.SECOND.
 */
fun toDownloadStatus(
    intent: Intent,
    intentAction: Long
): DownloadStatus? {
    return when {

        intentAction != 0L ||
            intent.getBooleanExtra(
                "EXTRA_START_DOWNLOADING_STATUS",
                false
            )
        -> {
            ProgressPhaseKind.SECOND
        }

        intent.getBooleanExtra("EXTRA_KEY_DONE", false) -> {
            ProgressPhaseKind.FIRST
        }

        intent.getBooleanExtra("EXTRA_KEY_INCORRECT_FILE", false) -> {
            DownloadFailure.INCORRECT_FILE
        }

        intent.getBooleanExtra("EXTRA_KEY_NO_AVAILABLE", false) -> {
            DownloadFailure.PRODUCT_NOT_AVAILABLE
        }

        intent.getBooleanExtra("EXTRA_KEY_EXCEPTION", false) -> {
            DownloadFailure.COMMON_ERROR
        }

        else -> {
            null
        }
    }
}

/**
 * The when has no else branch, so a new NotificationType value needs its own branch here before
 * this compiles.
 */
private fun NotificationType.toNotificationAction(): NotificationAction {
    return when (this) {
        NotificationType.PRODUCT_UPDATE -> {
            NotificationAction.UPDATE_PRODUCT
        }

        NotificationType.ACCESSORIES_AVAILABLE -> {
            NotificationAction.ACCESSORIES_AVAILABLE
        }

        NotificationType.GO_TO_INSTRUCTION -> {
            NotificationAction.GO_TO_INSTRUCTION
        }
    }
}

fun toNotificationDetailsState(notification: Notification): NotificationDetailsState {

    return NotificationDetailsState(
        notificationId = notification.id,
        productId = notification.relatedProductId,
        productName = notification.productName.removeEmptySquareBracketsIfPresent(),
        date = DateFormat.getDateInstance().format(Date(notification.createdAt)),
        notificationTypeUiState = notification.notificationType.toNotificationAction(),
        notificationProgressButtonState = NotificationProgressButtonState(false)
    )
}

/**
 * Rebuilds the list in the order of the incoming notifications. An existing item matched on both
 * notificationId and productId keeps its other fields, such as its progress button state, and
 * takes fresh values for the rest. An unmatched one becomes a new item with a default button
 * state, and old items absent from list are dropped.
 */
fun update(
    state: NotificationsScreenState,
    list: List<Notification>
): NotificationsScreenState {
    return state.copy(
        notifications = list.map { notification ->
            state.notifications.find {
                it.notificationId == notification.id && it.productId == notification.relatedProductId
            }?.copy(
                notificationTypeUiState = notification.notificationType.toNotificationAction(),
                productName = notification.productName.removeEmptySquareBracketsIfPresent(),
                createdAt = TimeGranularityHelper.getRelativeTimeSpanString(notification.createdAt),
                isActive = notification.isActive,
                availableProductVersion = notification.relatedProductVersion
            ) ?: NotificationItemState(
                notificationId = notification.id,
                productId = notification.relatedProductId,
                availableProductVersion = notification.relatedProductVersion,
                isActive = notification.isActive,
                notificationTypeUiState = notification.notificationType.toNotificationAction(),
                productName = notification.productName.removeEmptySquareBracketsIfPresent(),
                createdAt = TimeGranularityHelper.getRelativeTimeSpanString(notification.createdAt),
                notificationProgressButtonState = NotificationProgressButtonState()
            )
        }
    )
}
