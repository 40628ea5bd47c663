/*
 * Shows the notifications in a lazy column that fills its space and is painted with the theme's
 * portal background. The list and every item callback go to NotificationsListContent, which emits
 * the rows. The scroll state is remembered here, so the scroll position survives recomposition.
 */
package app.notifications2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalBILTColorScheme

@Composable
fun NotificationsListView(
    modifier: Modifier = Modifier,
    notifications: List<NotificationItemState>,
    onItemClick: (Int?, Int?) -> Unit,
    onItemSwipe: (Int?, Int?) -> Unit,
    onDismiss: (Int?) -> Unit,
    onRefresh: (Int?) -> Unit,
    onItemAction: (Int?, Int?) -> Unit,
    itemContent: (Int?, Int?, Int?) -> Unit,
    onItemLongClick: (Int?, Int?) -> Unit,
) {
    val listState = rememberLazyListState()

    // The colour scheme comes from the composition local, so the background follows whichever
    // scheme an ancestor provides.
    val colorScheme = LocalBILTColorScheme.current

    // The arguments are passed by position, with onItemSwipe ahead of onItemClick. Keep this order
    // matched to NotificationsListContent's parameters when changing either one.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(colorScheme.portalBackground),
        state = listState,
        content = {
            NotificationsListContent(
                notifications,
                onItemSwipe,
                onItemClick,
                onDismiss,
                onRefresh,
                onItemAction,
                itemContent,
                onItemLongClick,
            )
        },
    )
}
