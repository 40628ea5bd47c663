/*
 * Holds default dimensions for a list-item view in an immutable data class, where copy() can
 * override single values.
 */
package app.di3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each default stands alone, and nothing here checks that values fit together, for example that
 * viewHeight (74dp) exceeds leadingContentBoxSize (72dp).
 */
data class ItemSizes(
    val viewMinWidth: Dp = 300.dp,
    val viewHeight: Dp = 74.dp,
    val leadingContentBoxSize: Dp = 72.dp,
    val headlineContentWidth: Dp = 221.dp,
    val trailingContextBox: Dp = 36.dp
) {
    // Printed under the short name "Sizes".
    override fun toString(): String =
        "Sizes(viewMinWidth=$viewMinWidth, viewHeight=$viewHeight, " +
            "leadingContentBoxSize=$leadingContentBoxSize, headlineContentWidth=$headlineContentWidth, " +
            "trailingContextBox=$trailingContextBox)"
}
