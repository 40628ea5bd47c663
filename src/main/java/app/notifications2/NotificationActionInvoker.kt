/*
 * Runs a notification action by launching a scroll animation on the row's drag state, then
 * reporting the notification id, product id and available product version to the callback.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.notifications2

import androidx.compose.foundation.gestures.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationActionInvoker(
    @JvmField val scope: CoroutineScope,
    @JvmField val callback: (Int?, Int?, Int?) -> Unit,
    @JvmField val info: NotificationItemState,
    @JvmField val context: AnchoredDraggableState<SwipeAnchor>,
    @JvmField val actionType: Int,
) : () -> Any {

    override fun invoke(): Any {
        // actionType 0 launches animateToCenter, and any other value launches resetScroll. Both
        // branches pass the same three ids.
        when (actionType) {
            0 -> {
                scope.launch { animateToCenter(context) }
                // launch returns at once, so the callback runs before the animation finishes.
                callback.invoke(info.notificationId, info.productId, info.availableProductVersion)
            }
            else -> {
                scope.launch { resetScroll(context) }
                callback.invoke(info.notificationId, info.productId, info.availableProductVersion)
            }
        }

        // Unit is returned so the class fits the () -> Any function type.
        return Unit
    }
}
