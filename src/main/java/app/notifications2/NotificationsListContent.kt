package app.notifications2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.cash.sqldelight.db.SqlPreparedStatement
import app.theme.Dimens

/**
 * Notifications list: a leading item, a header for [notifications], one row per notification
 * keyed by its id, and a trailing item.
 */
public fun LazyListScope.NotificationsListContent(
    notifications: List<Notification>,
    onNotificationRead: (Notification, Int) -> Unit,
    onNotificationOpen: (Notification, Int) -> Unit,
    onAppUpdate: (Notification) -> Unit,
    onRetryDownload: (Notification) -> Unit,
    onAction: (Notification, Int) -> Unit,
    onCancelDownload: (Notification, Int, Int) -> Unit,
    onActiveProductDownload: (Notification, Int) -> Unit,
) {
    // The leading and trailing spacers sit inside the scrolling list, so the padding scrolls with
    // the rows.
    item {
        Spacer(modifier = Modifier.height(Dimens.medium))
    }

    item {
        NotificationsHeader(notifications = notifications)
    }

    // Keys must be unique across the list, because Compose rejects a repeated key at runtime.
    // Keying by id also keeps a row's state when notifications move.
    items(
        items = notifications,
        key = { item -> item.id },
    ) { item ->
        NotificationItem(
            notification = item,
            onNotificationRead = onNotificationRead,
            onNotificationOpen = onNotificationOpen,
            onAppUpdate = onAppUpdate,
            onRetryDownload = onRetryDownload,
            onAction = onAction,
            onCancelDownload = onCancelDownload,
            onActiveProductDownload = onActiveProductDownload,
        )
    }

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
