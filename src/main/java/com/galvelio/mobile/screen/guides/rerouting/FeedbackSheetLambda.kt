/*
 * Picks one of two layouts from kind and casts four untyped arguments, by position, to the types
 * that layout needs. Kind 0 passes a Context and three strings to rerouteDialogContent, along with
 * the caller's column scope. Any other kind builds a full-width column with a drag handle and a
 * close icon above a FeedbackPane. The close icon and the pane's two callbacks each wrap the same
 * onClose in an ActionLambda, each with a different first argument.
 */
package com.galvelio.mobile.screen.guides.rerouting

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import app.bottomsheet.ActionLambda
import app.bottomsheet.ShapeDrawer
import app.colors.ColorPalette
import app.theme.Dimens
import feedback2.FeedbackPane
import feedback2.FeedbackViewModel

/**
 * Column content shared by the reroute dialog (kind 0) and the feedback bottom sheet (any other kind).
 */
class FeedbackSheetLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) {
    /**
     * At runtime the cast to () -> Unit can only check that the value is a Function0. Its return
     * type is not verified.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (kind) {
            0 -> rerouteDialogContent(
                first as Context,
                second as String,
                third as String,
                fourth as String,
                scope,
            )
            else -> {
                // If the arguments arrive in another order, these casts throw ClassCastException
                // when the sheet composes.
                val viewModel = first as FeedbackViewModel
                val palette = second as ColorPalette
                val interactionSource = third as MutableInteractionSource
                val onClose = fourth as () -> Unit
                // Limit the sheet to 80% of the window height.
                val containerHeight = LocalWindowInfo.current.containerSize.height
                // containerSize is in pixels, so it is converted to dp first. For example, 2000 px
                // at density 2.5 is 800 dp, which gives a cap of 640 dp.
                val maxHeight = with(LocalDensity.current) { containerHeight.toDp() } * 0.8f
                // Only a maximum is set, so short content keeps its natural height.
                Column(modifier = Modifier.fillMaxWidth().heightIn(max = maxHeight)) {
                    Spacer(Modifier.height(Dimens.xLarge))
                    Box(Modifier.fillMaxWidth()) {
                        // This is the centered 36 dp drag handle. remember(palette) rebuilds the
                        // drawer only when the palette changes.
                        Canvas(
                            modifier = Modifier
                                .height(Dimens.small)
                                .width(36.dp)
                                .align(Alignment.Center),
                            onDraw = remember(palette) { ShapeDrawer(palette, 3) },
                        )
                        // indication = null removes the ripple. Presses are still reported to the
                        // caller's interaction source.
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "close image",
                            modifier = Modifier
                                .padding(end = Dimens.large)
                                .size(Dimens.large)
                                .align(Alignment.TopEnd)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = remember { ActionLambda(16, onClose) },
                                ),
                        )
                    }
                    // remember without keys keeps the ActionLambda built on first composition,
                    // which holds the onClose passed at that time.
                    FeedbackPane(
                        Modifier.padding(horizontal = Dimens.xLarge),
                        viewModel,
                        remember { ActionLambda(17, onClose) },
                        remember { ActionLambda(14, onClose) },
                    )
                }
            }
        }
    }
}
