/*
 * Draws a small circular, tappable card that flips around its vertical axis to show whether audio
 * is muted. Both visibility and the muted flag come from MuteButtonState. The button keeps no
 * muted value of its own: a tap only reports the requested value through onClick, and the caller
 * must pass back a new state for the flip to happen. A preview stacks it above the voice command
 * button on a gray row.
 */
package com.galvelio.mobile.screen.player.mute_button

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.player.voice_commands.VoiceCommandButton
import com.galvelio.mobile.screen.player.voice_commands.VoiceCommandButtonState
import app.theme.BILTTheme
import app.theme.Dimens
import app.theme.LocalBILTColorScheme

/**
 * The rotation target follows state.muted: 0 degrees when unmuted, 180 when muted. The icon choice
 * and its mirroring both read the animated angle rather than the flag, so they change partway
 * through the flip.
 */
@Composable
fun MuteButton(
    modifier: Modifier = Modifier,
    state: MuteButtonState,
    onClick: (Boolean) -> Unit,
) {
    val colorScheme = LocalBILTColorScheme.current

    // Remembered so the same source survives recomposition. Together with indication = null below,
    // taps show no ripple or press effect.
    val interactionSource = remember { MutableInteractionSource() }

    // Called before the visibility check, so the angle keeps animating even while the button is
    // hidden. When the button reappears it shows the current angle instead of starting the flip
    // over. Each change of muted animates over 400 ms.
    val rotationY by animateFloatAsState(
        targetValue = if (state.muted) 180f else 0f,
        animationSpec = tween(durationMillis = 400)
    )

    if (state.visible) {
        Card(
            modifier = modifier
                .size(36.dp)
                .graphicsLayer {
                    this.rotationY = rotationY
                    // Camera distance is in pixels, so scaling it by density keeps the perspective
                    // of the flip similar across screen densities.
                    cameraDistance = density * 12f
                }
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onClick(!state.muted)
                    }
                ),
            shape = CircleShape,
            colors = CardDefaults.cardColors(
                containerColor = colorScheme.white
            ),
        ) {
            // For example, muting moves the angle from 0 toward 180. Once it passes 90, the card
            // is edge-on and the icon switches from unmute to mute, so the turn hides the swap.
            Image(
                imageVector = ImageVector.vectorResource(
                    if (rotationY > 90f) R.drawable.mute else R.drawable.unmute
                ),
                contentDescription = "mute button",
                modifier = Modifier
                    .padding(Dimens.medium)
                    .size(20.dp)
                    .graphicsLayer {
                        // Mirror the icon once the card has flipped past its midpoint so it does not read backwards
                        scaleX = if (rotationY > 90f) -1f else 1f
                    }
            )
        }
    }
}

@Preview
@Composable
private fun MuteButtonPreview() {
    BILTTheme {
        Scaffold { paddingValues ->
            var count by remember { mutableStateOf(1) }
            var toggle by remember { mutableStateOf(false) }
            // Starts true, so the preview first shows the flipped card with the mute icon.
            var muted by remember { mutableStateOf(true) }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Gray),
                horizontalArrangement = Arrangement.End
            ) {
                Column {
                    // The lambda ignores the Boolean it receives and simply toggles muted, which
                    // gives the same result as using that value.
                    MuteButton(
                        modifier = Modifier.padding(paddingValues),
                        state = MuteButtonState(true, muted),
                        onClick = {
                            muted = !muted
                        }
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // toggle is passed in two argument positions, so both change together on each
                    // click.
                    VoiceCommandButton(
                        Modifier.padding(paddingValues),
                        VoiceCommandButtonState(
                            true,
                            toggle,
                            count,
                            stringResource(R.string.voice_commands),
                            false,
                            toggle
                        ),
                        {
                            // count starts at 1 and rises by one with each click of the voice
                            // command button.
                            count++
                            toggle = !toggle
                        }
                    )
                }
            }
        }
    }
}
