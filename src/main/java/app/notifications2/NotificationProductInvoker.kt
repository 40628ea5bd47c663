/*
 * Handles a tap on a notification's product by launching a scroll animation on the row's drag
 * state and passing the notification and product ids to the callback.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.notifications2

import androidx.compose.foundation.gestures.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationProductInvoker(
    @JvmField val scope: CoroutineScope,
    @JvmField val callback: (Int?, Int?) -> Unit,
    @JvmField val info: NotificationItemState,
    @JvmField val context: AnchoredDraggableState<SwipeAnchor>,
    @JvmField val actionType: Int,
) : () -> Any {

    override fun invoke(): Any {
        // This mapping is the opposite of NotificationActionInvoker: actionType 0 launches
        // resetScroll, and any other value launches animateToCenter.
        when (actionType) {
            0 -> {
                scope.launch { resetScroll(context) }
                // The animation runs in its own coroutine, so the callback fires without waiting
                // for it.
                callback.invoke(info.notificationId, info.productId)
            }
            else -> {
                scope.launch { animateToCenter(context) }
                callback.invoke(info.notificationId, info.productId)
            }
        }

        return Unit
    }
}
