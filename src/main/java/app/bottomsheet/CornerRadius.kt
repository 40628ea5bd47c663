package app.bottomsheet

import androidx.compose.ui.unit.Dp
import app.theme.Dimens

/** Corner radii for default and expanded states. Defaults use design tokens ([Dimens.xLarge]). */
data class CornerRadius(
    val default: Dp = Dimens.xLarge,
    val expanded: Dp = Dimens.xLarge,
)
