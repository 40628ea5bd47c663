/*
 * Adds the notifications list to a lazy list scope as a spacer, a header with the count, one
 * swipeable row per notification and a trailing spacer. Each row's action button is routed to one
 * of three callbacks according to the notification's type. The row's swipe, dismiss, drag and
 * dismissed events go straight to onProgress, onNotificationOpen, onRemove and onRead.
 * bindStringArguments returns a lambda that binds its eight strings to statement positions 0 to 7,
 * in parameter order, once applied to a SqlPreparedStatement.
 */
package app.notifications2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.cash.sqldelight.db.SqlPreparedStatement
import app.theme.Dimens
import app.notification.NotificationAction

/**
 * Notifications list: a leading item, a header for [notifications], one row per notification
 * keyed by its id, and a trailing item.
 */
public fun LazyListScope.NotificationsListContent(
    notifications: List<NotificationItemState>,
    onViewAccessories: (Int?, Int?) -> Unit,
    onUpdateProduct: (Int?, Int?) -> Unit,
    onGoToInstruction: (Int?) -> Unit,
    onProgress: (Int?) -> Unit,
    onNotificationOpen: (Int?, Int?) -> Unit,
    onRemove: (Int?, Int?, Int?) -> Unit,
    onRead: (Int?, Int?) -> Unit,
) {
    // Leading spacer item so the header does not touch the top of the list.
    item {
        Spacer(modifier = Modifier.height(Dimens.medium))
    }

    item {
        // The count shown is the size of the whole list passed in, computed on each recomposition.
        NotificationsHeaderView(count = notifications.size)
    }

    // Keys must be unique. Two notifications with the same notificationId make the lazy list
    // throw, and stable keys let rows keep their swipe state when items are removed or reordered.
    items(
        items = notifications,
        key = { item -> item.notificationId },
    ) { item ->
        DraggableNotificationItemView(
            notification = item,
            // The row's button does what the notification's type offers.
            onAction = { notificationId, productId ->
                when (item.notificationTypeUiState) {
                    // Accessories rows pass both ids through to onViewAccessories.
                    NotificationAction.ACCESSORIES_AVAILABLE -> onViewAccessories(notificationId, productId)
                    // Instruction rows drop the notification id and pass only the product id.
                    // Every other type, whatever it is, goes to onUpdateProduct.
                    NotificationAction.GO_TO_INSTRUCTION -> onGoToInstruction(productId)
                    else -> onUpdateProduct(notificationId, productId)
                }
            },
            onSwipe = onProgress,
            onDismiss = onNotificationOpen,
            onDrag = onRemove,
            onDismissed = onRead,
        )
    }

    // Trailing spacer mirrors the leading one so the last row is not flush with the bottom.
    item {
        Spacer(modifier = Modifier.height(Dimens.medium))
    }
}

/**
 * Binds the eight query arguments, in order, to positions 0 to 7 of the statement.
 */
public fun bindStringArguments(
    isShared: String,
    productSlug: String,
    source: String,
    variantId: String,
    count: String,
    archivedAtSecs: String,
    appVersion: String,
    appVersionCode: String,
): SqlPreparedStatement.() -> Unit = {
    bindString(0, isShared)
    bindString(1, productSlug)
    bindString(2, source)
    bindString(3, variantId)
    bindString(4, count)
    bindString(5, archivedAtSecs)
    bindString(6, appVersion)
    bindString(7, appVersionCode)
}
