/*
 * Groups default sizing for a button layout, covering height and width pairs plus paddings around
 * the buttons and the content.
 */
package app.ui.buttons2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens

/**
 * Height and width are nullable pairs of Dp. By default the height pairs 400dp with Dp.Unspecified
 * and the width pairs 300dp with 450dp, while every padding comes from theme Dimens.
 */
data class ButtonSizes(
    val height: Pair<Dp, Dp>? = Pair(400.dp, Dp.Unspecified),
    val width: Pair<Dp, Dp>? = Pair(300.dp, 450.dp),
    val paddingBeforeButtons: Dp = Dimens.xXLarge,
    val paddingAfterButtons: Dp = Dimens.large,
    val verticalContentPadding: Dp = Dimens.large,
    val horizontalContentPadding: Dp = Dimens.large,
) {
    // Printed under the short name "Sizes".
    override fun toString(): String =
        "Sizes(height=$height, width=$width, paddingBeforeButtons=$paddingBeforeButtons, " +
            "paddingAfterButtons=$paddingAfterButtons, verticalContentPadding=$verticalContentPadding, " +
            "horizontalContentPadding=$horizontalContentPadding)"
}
