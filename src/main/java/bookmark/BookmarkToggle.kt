package bookmark

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.res.painterResource
import com.galvelio.mobile.R

/**
 * - A Bookmark which can be 'checked' or 'unchecked'
 *
 * - The widget will bobble when clicked
 * @param modifier Widget - wide modifiers such as background and padding
 * @param checked Toggle state: true is checked will be filled and false will be hollow
 * @param onClick Action to happen on click
 *
 * */
@Composable
fun BookmarkToggle(
    modifier: Modifier = Modifier,
    size : Sizes = Sizes(),
    checked : Boolean,
    onClick : () -> Unit
){
    val coroutine = rememberCoroutineScope()
    val pulseState = remember { mutableStateOf(1.0f) }
    // Remembered with indication null, so a click shows no ripple, only the pulse.
    val interactionSource = remember { MutableInteractionSource() }
    // Animates toward pulseState, so each change becomes a smooth grow or shrink rather than a
    // jump.
    val pulseScale by animateFloatAsState(pulseState.value)

    // onClick runs at once, without waiting for the pulse to finish.
    val onPulseClick : () -> Unit = {
        // Briefly enlarge the icon, then return to normal size
        coroutine.launch {
            // 1.2f draws 18 by 20 dp at about 21.6 by 24 dp without changing the laid-out size. A
            // second click within 200 ms is cut short when the earlier coroutine resets to 1f.
            pulseState.value = 1.2f
            delay(200)
            pulseState.value = 1f
        }
        onClick()
    }

    val finalModifier = modifier
        .size(
            width = size.width,
            height = size.height
        )
        .scale(
            scale = pulseScale
        )
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onPulseClick,
        )

    val painter = if(checked) painterResource( R.drawable.ic_bookmark_filled ) else painterResource( R.drawable.ic_bookmark_outline )

    Icon(
        painter = painter,
        contentDescription = if(checked) "checked bookmark" else "unchecked bookmark",
        modifier = finalModifier
    )

}
