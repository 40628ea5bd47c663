package app.di3

import androidx.compose.ui.unit.Dp
import app.theme.Dimens

/**
 * headlineContentStartToLeading is measured from leading content, not the row edge. The
 * defaults put leading and trailing content flush with the edges.
 */
data class ItemPaddings(
    val innerContentPadding: Dp = Dimens.medium,

    val leadingContentStart: Dp = Dimens.zero,
    val headlineContentStartToLeading: Dp = Dimens.large,
    val headlineContentEnd: Dp = Dimens.xxxxLarge,
    val trailingContentEnd: Dp = Dimens.zero,
) {
    // Printed under the short name "Paddings".
    override fun toString(): String =
        "Paddings(innerContentPadding=$innerContentPadding, leadingContentStart=$leadingContentStart, " +
            "headlineContentStartToLeading=$headlineContentStartToLeading, " +
            "headlineContentEnd=$headlineContentEnd, trailingContentEnd=$trailingContentEnd)"
}
