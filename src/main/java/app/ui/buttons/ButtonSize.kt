package app.ui.buttons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Button heights: Large in landscape and by default, Small otherwise. */
enum class ButtonSize(val height: Dp) {
    Large(48.dp),
    Small(40.dp),
}
