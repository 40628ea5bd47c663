/*
 * Draws a round toggle button that flips around its vertical axis between a muted microphone and a
 * live microphone, with a prompt label that can slide out beside the icon. VoiceCommandButton
 * reads VoiceCommandButtonState. Each new positive animationTrigger shows the label, which then
 * hides itself after a delay. The flip to match switchedOn waits until that label transition is
 * idle. Taps only report the requested state through onToggle, and the card flips once the caller
 * updates switchedOn. HotMicrophoneIcon draws the live icon on a Canvas from two scaled paths and
 * pulses a fill inside the capsule while isDetectingSpeech is true.
 */
package com.galvelio.mobile.screen.player.voice_commands

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalBILTColorScheme
import app.theme.BILTTheme
import app.theme.Dimens
import com.galvelio.mobile.R
import kotlinx.coroutines.delay

@Composable
fun VoiceCommandButton(
    modifier: Modifier = Modifier,
    state: VoiceCommandButtonState,
    onToggle: (Boolean) -> Unit,
) {
    val colorTheme = LocalBILTColorScheme.current
    val microphoneOffImageVector = ImageVector.vectorResource(R.drawable.microphone_off)
    val voicePromptImageVector = ImageVector.vectorResource(R.drawable.voice_prompt_label)
    val interactionSource = remember { MutableInteractionSource() }
    // A fresh transition state is created whenever animationTrigger changes. Starting at false and
    // targeting true makes AnimatedVisibility play the enter animation on that change, while a
    // trigger of 0 or less keeps the label hidden.
    val visibleState = remember(state.animationTrigger) {
        MutableTransitionState(false).apply { if (state.animationTrigger > 0) targetState = true }
    }
    // Once the enter animation has finished and currentState reads true, the target is set back to
    // false so the label runs its exit, which waits 3000 ms before fading. Without this the label
    // would stay out.
    LaunchedEffect(visibleState.currentState) { if (visibleState.currentState) visibleState.targetState = false }
    var effectiveListening by remember { mutableStateOf(false) }
    // effectiveListening only takes the new switchedOn value while the label transition is idle,
    // so the card never flips mid-slide. Because isIdle is a key, a change made during the slide
    // is applied as soon as isIdle turns true.
    LaunchedEffect(state.switchedOn, visibleState.isIdle) { if (visibleState.isIdle) effectiveListening = state.switchedOn }
    // Drives the flip: 0 degrees shows the off side and 180 degrees the listening side, reached
    // over 400 ms.
    val rotationY = animateFloatAsState(targetValue = if (effectiveListening) 180f else 0f, animationSpec = tween(durationMillis = 400))
    Card(
        modifier = modifier
            .height(36.dp)
            .defaultMinSize(minWidth = 36.dp)
            .graphicsLayer {
                this.rotationY = rotationY.value
                // Scaling camera distance by density keeps the perspective of the flip similar
                // across screen densities.
                cameraDistance = density * 12f
            }
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Requests the opposite of state.switchedOn rather than of effectiveListening, so
                // a tap during a deferred flip toggles the caller's value, not the drawn one.
                // Because indication is null, no ripple is shown.
                onToggle(!state.switchedOn)
            },
        shape = CircleShape,
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // Mirrors the content back so it stays readable while the card is flipped
        Row(modifier = Modifier.padding(Dimens.medium).graphicsLayer { scaleX = if (rotationY.value > 90f) -1f else 1f }, verticalAlignment = Alignment.CenterVertically) {
            // The label enters after a 900 ms delay, growing out from the end edge, and leaves by
            // shrinking toward the same edge.
            AnimatedVisibility(
                visibleState = visibleState,
                enter = expandHorizontally(animationSpec = tween(500, delayMillis = 900), expandFrom = Alignment.End) + fadeIn(animationSpec = tween(500, delayMillis = 900)),
                exit = fadeOut(animationSpec = tween(durationMillis = 500, delayMillis = 3000)) + shrinkHorizontally(
                    animationSpec = tween(durationMillis = 500, delayMillis = 3000),
                    shrinkTowards = Alignment.End
                )
            ) {

                Row(modifier = Modifier.padding(start = Dimens.medium, end = Dimens.small), verticalAlignment = Alignment.CenterVertically) {
                    // A new feature shows the badge in place of the prompt icon.
                    if (state.isNewFeature) {
                        Text(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(color = colorTheme.biltTeal)
                                .padding(horizontal = Dimens.medium),
                            text = stringResource(R.string.new_badge),
                            style = MaterialTheme.typography.bodySmall.copy(color = colorTheme.white, fontSize = 12.sp, textAlign = TextAlign.Center, lineHeight = 9.sp)
                        )
                    } else {
                        Image(voicePromptImageVector, contentDescription = "Prompt icon", modifier = Modifier.padding(end = Dimens.small))
                    }
                    Text(
                        text = state.promptTextRes,
                        modifier = Modifier.padding(start = Dimens.small, end = Dimens.medium),
                        style = MaterialTheme.typography.labelLarge.copy(color = colorTheme.softBlack, fontSize = 12.sp, textAlign = TextAlign.Center)
                    )
                }
            }
            // Icons swap at 90 degrees, when the card is edge-on, so the change is hidden. Past 90
            // degrees the row is mirrored by the scaleX set above.
            if (rotationY.value <= 90f) {
                Image(microphoneOffImageVector, contentDescription = "microphone off", modifier = Modifier.size(20.dp))
            } else {
                HotMicrophoneIcon(
                    modifier = Modifier.size(20.dp),
                    isDetectingSpeech = state.isDetectingSpeech,
                    fillColor = colorTheme.marketingGreen,
                )
            }
        }
    }
}

/**
 * Control-point values outside 0..1 make phases 1, 3 and 4 overshoot and phase 2 dip below its end
 * value. Phases 1 and 4 use the same curve.
 */
private val Phase1Easing = CubicBezierEasing(0.7f, -0.2f, 0.4f, 1.2f)
private val Phase2Easing = CubicBezierEasing(0.3f, 0.0f, 0.7f, -0.25f)
private val Phase3Easing = CubicBezierEasing(0.45f, 1.2f, 0.8f, 1.0f)
private val Phase4Easing = CubicBezierEasing(0.7f, -0.2f, 0.4f, 1.2f)

@Composable
private fun HotMicrophoneIcon(
    modifier: Modifier = Modifier,
    isDetectingSpeech: Boolean,
    fillColor: Color,
    micColor: Color = Color.Black,
) {
    // Fraction of the capsule's height that is filled, measured up from its bottom, from 0 to 1.
    val fillFraction = remember { Animatable(0f) }
    // The effect restarts on every change of isDetectingSpeech and cancels the running loop.
    // Turning detection off clears the fill at once.
    LaunchedEffect(isDetectingSpeech) {
        if (isDetectingSpeech.not()) {
            fillFraction.snapTo(0f)
        } else {
            // Repeats the fill pulse until speech detection changes
            while (true) {
                // One cycle lasts 940 ms: 230 ms of pauses plus 710 ms of animation, rising to
                // 30%, then 80%, back to 50% and finally empty.
                delay(50)
                fillFraction.animateTo(0.30f, tween(durationMillis = 120, easing = Phase1Easing))
                delay(80)
                fillFraction.animateTo(0.80f, tween(durationMillis = 120, easing = Phase2Easing))
                delay(50)
                fillFraction.animateTo(0.50f, tween(durationMillis = 120, easing = Phase3Easing))
                delay(50)
                fillFraction.animateTo(0.00f, tween(durationMillis = 350, easing = Phase4Easing))
            }
        }
    }
    Canvas(modifier = modifier) {
        val scaleX = size.width / MIC_VIEWPORT_WIDTH
        val scaleY = size.height / MIC_VIEWPORT_HEIGHT
        // Using the smaller scale keeps the 14 by 19 viewport's aspect ratio. On a 20 by 20 px
        // canvas, scaleX is about 1.43 and scaleY about 1.05, so scale is about 1.05 and the
        // stroke about 1.75 px.
        val scale = minOf(scaleX, scaleY)
        val strokePixels = MIC_STROKE_WIDTH * scale
        val halfStroke = strokePixels / 2f
        val ovalPath = microphoneOvalPath(scale)
        val standPath = microphoneStandPath(scale)
        val ovalBounds = ovalPath.getBounds()
        val standBounds = standPath.getBounds()
        // Centers the stroked outline of both paths within the canvas
        val vectorMinX = minOf(ovalBounds.left, standBounds.left) - halfStroke
        val vectorMinY = minOf(ovalBounds.top, standBounds.top) - halfStroke
        val vectorMaxX = maxOf(ovalBounds.right, standBounds.right) + halfStroke
        val vectorMaxY = maxOf(ovalBounds.bottom, standBounds.bottom) + halfStroke
        val vectorW = vectorMaxX - vectorMinX
        val vectorH = vectorMaxY - vectorMinY
        // Continuing that example, the stroked bounds run from about 0 to 14.0 px wide and 0 to
        // 19.3 px high, giving shifts of about 3.0 px across and 0.35 px down.
        val translateX = (size.width - vectorW) / 2f - vectorMinX
        val translateY = (size.height - vectorH) / 2f - vectorMinY
        translate(left = translateX, top = translateY) {
            // The clip is skipped when there is no fill. The fill is drawn before the outline so
            // the stroke covers the fill's edge.
            if (fillFraction.value > 0f) {
                clipPath(ovalPath, ClipOp.Intersect) {
                    val bounds = ovalPath.getBounds()
                    // Example: the capsule is 10.834 viewport units tall, about 11.4 px at scale
                    // 1.05, so a fraction of 0.5 fills about 5.7 px up from its bottom.
                    val fillH = bounds.height * fillFraction.value
                    drawRect(
                        color = fillColor,
                        topLeft = Offset(bounds.left, bounds.bottom - fillH),
                        size = Size(bounds.width, fillH)
                    )
                }
            }
            val strokeStyle = Stroke(width = strokePixels, cap = StrokeCap.Round, join = StrokeJoin.Round)
            drawPath(ovalPath, color = micColor, style = strokeStyle)
            drawPath(standPath, color = micColor, style = strokeStyle)
        }
    }
}

/**
 * Stroke width and viewport size are in viewport units, the same units the path coordinates below
 * use before scaling.
 */
private const val MIC_STROKE_WIDTH = 1.666670f
private const val MIC_VIEWPORT_WIDTH = 14f
private const val MIC_VIEWPORT_HEIGHT = 19f

/**
 * Builds a closed capsule from x 4.166 to 9.166 and y 0.833 to 11.667. Its two straight sides are
 * joined by rounded ends made of cubic curves, and every coordinate is multiplied by scale.
 */
private fun microphoneOvalPath(scale: Float): Path {
    val p = Path()
    p.moveTo(6.666f * scale, 0.833f * scale)
    p.cubicTo(8.047f * scale, 0.833f * scale, 9.166f * scale, 1.953f * scale, 9.166f * scale, 3.333f * scale)
    p.lineTo(9.166f * scale, 9.167f * scale)
    p.cubicTo(9.166f * scale, 10.547f * scale, 8.047f * scale, 11.667f * scale, 6.666f * scale, 11.667f * scale)
    p.cubicTo(5.286f * scale, 11.667f * scale, 4.166f * scale, 10.547f * scale, 4.166f * scale, 9.167f * scale)
    p.lineTo(4.166f * scale, 3.333f * scale)
    p.cubicTo(4.166f * scale, 1.953f * scale, 5.286f * scale, 0.833f * scale, 6.666f * scale, 0.833f * scale)
    p.close()
    return p
}

/**
 * An open path of three strokes, each starting at (6.666, 15): the stem down to y 17.5, then the
 * right and left arms curving up to x 12.5 and x 0.833 and running straight up to y 7.5. Each
 * moveTo restarts at the stem top so all three strokes meet there.
 */
private fun microphoneStandPath(scale: Float): Path {
    val p = Path()
    p.moveTo(6.666f * scale, 15f * scale)
    p.lineTo(6.666f * scale, 17.5f * scale)
    p.moveTo(6.666f * scale, 15f * scale)
    p.cubicTo(8.213f * scale, 15f * scale, 9.697f * scale, 14.386f * scale, 10.791f * scale, 13.292f * scale)
    p.cubicTo(11.885f * scale, 12.198f * scale, 12.5f * scale, 10.714f * scale, 12.5f * scale, 9.167f * scale)
    p.lineTo(12.5f * scale, 7.5f * scale)
    p.moveTo(6.666f * scale, 15f * scale)
    p.cubicTo(5.119f * scale, 15f * scale, 3.636f * scale, 14.386f * scale, 2.542f * scale, 13.292f * scale)
    p.cubicTo(1.448f * scale, 12.198f * scale, 0.833f * scale, 10.714f * scale, 0.833f * scale, 9.167f * scale)
    p.lineTo(0.833f * scale, 7.5f * scale)
    return p
}

@Preview
@Composable
private fun VoiceCommandButtonPreview() {
    // Renders the button with the preview state inside the app theme. Taps do nothing.
    BILTTheme { VoiceCommandButton(state = VoiceCommandButtonState.PreviewState, onToggle = {}) }
}
