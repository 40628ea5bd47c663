/*
 * Builds a notification row that can be dragged sideways between three anchor positions to uncover
 * a read action on its left or a remove action on its right. DraggableNotificationItemView keeps
 * one AnchoredDraggableState and one coroutine scope, and hands both to the row content and to the
 * invoker objects behind the two actions, so all of them work on the same drag state. Taps and ids
 * flow back out through the caller's lambdas, while ReadAction and RemoveAction only draw the
 * coloured buttons and report taps.
 */
package app.notifications2

import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.width
import app.theme.LocalBILTColorScheme
import com.galvelio.mobile.R

/**
 * Ids from the invokers arrive nullable and become 0 when null before reaching onDismissed or
 * onDrag; onRowClick gets onDismiss unchanged, so row taps do not recentre the row first.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DraggableNotificationItemView(
    modifier: Modifier = Modifier,
    notification: NotificationItemState,
    onAction: (Int, Int) -> Unit,
    onSwipe: (Int) -> Unit,
    onDismiss: (Int, Int) -> Unit,
    onDrag: (Int, Int, Int) -> Unit,
    onDismissed: (Int, Int) -> Unit,
) {
    // Density turns the dp sizes into the pixel values the anchors and velocity threshold need.
    val density = LocalDensity.current
    // Sets both the anchor distance and the width of each action button, so at an end anchor the
    // 94.dp button sits at the outer edge of a 188.dp gap.
    val swipeSize = 94.dp
    // The item can be dragged by twice the width of a single action.
    val swipePx = with(density) { (swipeSize * 2).toPx() }
    // Used when a fling carries the row on past the point where snapping would stop.
    val decay = rememberSplineBasedDecay<Float>()
    // Tied to this composition, so animations launched from taps are cancelled if the item leaves
    // the screen.
    val scope = rememberCoroutineScope()
    // Remembered without keys, so the anchors and thresholds come from the first composition.
    val state = remember {
        AnchoredDraggableState(
            initialValue = SwipeAnchor.Center,
            anchors = DraggableAnchors {
                // Example at density 2: swipePx = 188 × 2 = 376, so anchors lie at -376, 0 and 376
                // px; a slow drag must pass 188 px to settle on Start or End, while a release
                // faster than 125.dp, 250 px/s, can move to the next anchor sooner.
                SwipeAnchor.Start at -swipePx
                SwipeAnchor.Center at 0f
                SwipeAnchor.End at swipePx
            },
            // Half way to an anchor settles on it.
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = { with(density) { 125.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = decay
        )
    }
    // DraggableItem gets the state and three content lambdas: the row, then the start-side and
    // end-side actions, whose use of align shows they run in a box scope. scope.launch returns at
    // once, so onAction and onSwipe run while the row is still moving back.
    DraggableItem(
        state,
        {
            // The item's own clicks first bring it back to the centre.
            NotificationItemView(
                modifier = modifier,
                item = notification,
                onActionClick = { notificationId, productId ->
                    scope.launch { animateToCenter(state) }
                    onAction(notificationId, productId)
                },
                onProgressClick = { notificationId ->
                    scope.launch { animateToCenter(state) }
                    onSwipe(notificationId)
                },
                onRowClick = onDismiss,
            )
        },
        {
            // Swiped right: the read action on the left.
            ReadAction(
                modifier = Modifier.width(swipeSize).align(Alignment.CenterStart),
                onClick = { NotificationProductInvoker(scope, { n, p -> onDismissed(n ?: 0, p ?: 0) }, notification, state, 0).invoke() },
            )
        },
        {
            // Swiped left: the remove action on the right.
            RemoveAction(
                modifier = Modifier.width(swipeSize).align(Alignment.CenterEnd),
                onClick = { NotificationActionInvoker(scope, { n, p, v -> onDrag(n ?: 0, p ?: 0, v ?: 0) }, notification, state, 0).invoke() },
            )
        }
    )
}

/**
 * Fills the parent's height with a gray400 box, icon and label; indication = null means a tap
 * shows no ripple.
 */
@Composable
fun ReadAction(modifier: Modifier, onClick: () -> Unit) {
    val BILTColorSchemeLocal = LocalBILTColorScheme.current
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .background(BILTColorSchemeLocal.gray400)
            .fillMaxHeight()
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.mark_as_read),
                contentDescription = "Read icon",
                tint = BILTColorSchemeLocal.white
            )
            Text(
                text = stringResource(id = R.string.screen_notifications_read),
                color = BILTColorSchemeLocal.white,
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 16.sp)
            )
        }
    }
}

/**
 * Same layout and ripple-free tap as ReadAction, but on the alertText colour with the remove icon
 * and label.
 */
@Composable
fun RemoveAction(modifier: Modifier, onClick: () -> Unit) {
    val BILTColorSchemeLocal = LocalBILTColorScheme.current
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .background(BILTColorSchemeLocal.alertText)
            .fillMaxHeight()
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.remove_icon),
                contentDescription = "Remove icon",
                tint = BILTColorSchemeLocal.white
            )
            Text(
                text = stringResource(id = R.string.screen_mystuff_remove_button),
                color = BILTColorSchemeLocal.white,
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 16.sp)
            )
        }
    }
}
