/*
 * Animates the anchored swipe state to its Center anchor and suspends until that animation ends.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.notifications2

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

suspend fun animateToCenter(scrollState: AnchoredDraggableState<SwipeAnchor>) {
    scrollState.animateTo(SwipeAnchor.Center)
}
