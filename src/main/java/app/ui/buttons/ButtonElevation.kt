package app.ui.buttons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Elevation of BILTPrimaryButton; flat unless a caller asks for more. */
data class ButtonElevation(
    val defaultElevation: Dp = 0.dp,
)
