package app.ui.card

import androidx.compose.ui.unit.Dp
import app.theme.Dimens

/**
 * Data class representing the elevation of a card.
 *
 * @param elevation The elevation of the card. Default is determined by `Dimens.instance.xSmall`.
 */
data class CardElevation(
    val elevation: Dp = Dimens.instance.xSmall
) {
    /**
     * The printed label is "Elevation", not the class name, and stays so after renaming.
     */
    override fun toString(): String = "Elevation(elevation=$elevation)"
}
