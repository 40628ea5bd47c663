/*
 * Draws three 8 dp circles in a centred row, 4 dp apart, each fading between alpha 0.2 and 1
 * forever; all three are driven by one infinite transition that is remembered across
 * recompositions.
 */
package com.galvelio.mobile.screen.guides.rerouting

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Three dots that fade in turn while an image loads. */
@Composable
fun LoadingDots(modifier: Modifier = Modifier, dotColor: Color) {
    val transition = rememberInfiniteTransition(label = "dots")
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically) {
        // Each dot runs a 600 ms tween that reverses every cycle, delayed by 200 ms per index: dot
        // 0 starts at once, dot 1 after 200 ms and dot 2 after 400 ms.
        repeat(3) { index ->
            val alpha by transition.animateFloat(0.2f, 1f,
                infiniteRepeatable(tween(600, delayMillis = index * 200), RepeatMode.Reverse), label = "dot$index")
            // alpha comes before background in the chain, so the fill is drawn inside the faded
            // layer.
            Box(Modifier.size(8.dp).alpha(alpha).background(dotColor, CircleShape))
        }
    }
}
