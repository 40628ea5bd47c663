/*
 * Default dimensions that size the bookmark toggle icon.
 */
package bookmark

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * BookmarkToggle passes height and width to its icon's size modifier.
 */
data class Sizes(
    val height : Dp = 20f.dp,
    val width : Dp = 18f.dp,
    val pulseSizeIncrease : Dp = 3f.dp
)
