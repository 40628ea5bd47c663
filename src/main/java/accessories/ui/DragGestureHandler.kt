/*
 * Accumulates horizontal drag distance into a shared float state that restarts at zero with each
 * new gesture.
 */
package accessories.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.DragGestureHandler(
    dragState: MutableFloatState,
    onDragEnd: () -> Unit
) {
    // onDragEnd runs before the reset, so the callback can still read the total drag offset.
    detectHorizontalDragGestures(
        onDragStart = { dragState.floatValue = 0f },
        onDragEnd = {
            onDragEnd()
            dragState.floatValue = 0f
        },
        onHorizontalDrag = { _, dragAmount -> dragState.floatValue += dragAmount }
    )
}
