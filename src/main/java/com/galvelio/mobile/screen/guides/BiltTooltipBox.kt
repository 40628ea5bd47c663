package com.galvelio.mobile.screen.guides

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.theme.LocalBILTColorScheme
import app.theme.Dimens
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.material3.PlainTooltip
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * TooltipBox, TooltipState and PlainTooltip are experimental Material3 APIs, so this opt-in is
 * required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BiltTooltipBox(
    modifier: Modifier = Modifier,
    tooltipState: TooltipState,
    onTooltipDismiss: () -> Unit,
    tooltipContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    val biltColors = LocalBILTColorScheme.current

    // This starts as false, so a tooltip that is hidden on first composition does not fire
    // onTooltipDismiss. The effect restarts on each visibility change, and only a
    // visible-to-hidden change calls the callback.
    var wasVisible by remember { mutableStateOf(false) }
    // Keeps track of the wasVisible flag, used to detect when the tooltip is dismissed.
    LaunchedEffect(tooltipState.isVisible) {
        if (wasVisible && !tooltipState.isVisible) {
            // we invoke the onTooltipDismiss callback when
            // the tooltip was visible before and now not visible
            onTooltipDismiss()
        }
        wasVisible = tooltipState.isVisible
    }

    // Not focusable and without user input; visibility is driven only by tooltipState.
    TooltipBox(
        positionProvider =
            TooltipDefaults.rememberPlainTooltipPositionProvider(Dimens.mediumPlus),
        tooltip = {
            PlainTooltip(
                caretSize = TooltipDefaults.caretSize,
                shape = RoundedCornerShape(Dimens.large),
                containerColor = biltColors.white
            ) {
                tooltipContent()
            }
        },
        state = tooltipState,
        content = content,
        modifier = modifier,
        focusable = false,
        enableUserInput = false
    )
}
