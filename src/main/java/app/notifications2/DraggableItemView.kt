/*
 * Lays out a row whose content slides sideways under an anchored drag, drawn over optional
 * background and foreground layers that do not move. The outer Box clips its children and takes
 * its height from the tallest child, so layers that fill it match the content's height. The inner
 * Box reads its position from the state and sends drags back into that same state, so the caller's
 * anchors decide where it settles.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.notifications2

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.IntOffset
import app.theme.Dimens

@Composable
fun <T> DraggableItem(
    state: AnchoredDraggableState<T>,
    content: @Composable BoxScope.() -> Unit,
    foreground: (@Composable BoxScope.() -> Unit)? = {},
    background: (@Composable BoxScope.() -> Unit)? = {},
) {
    // Clipping to a rectangle hides any part of the content that is dragged past the row's edges.
    Box(
        modifier = Modifier
            .padding(top = Dimens.xLarge)
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clip(RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // Layers drawn behind the draggable content
        background?.invoke(this)
        // Both layers draw before the content, so the content paints on top. A null layer is
        // skipped, and the default empty lambda draws nothing.
        foreground?.invoke(this)

        // requireOffset throws while the state has no offset, so anchors must be set before
        // layout. The offset is read inside the lambda, so drag movement is applied at layout
        // time.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
                .offset { IntOffset(x = state.requireOffset().toInt(), y = 0) }
                .anchoredDraggable(state, Orientation.Horizontal),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}
