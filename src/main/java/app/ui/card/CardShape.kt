package app.ui.card

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import app.theme.Dimens

/**
 * Data class representing the shape of a card.
 *
 * This class defines the shape of a card using a `RoundedCornerShape` with a default corner size derived from the `Dimens` configuration.
 *
 * @param shape The shape of the card. Default is `RoundedCornerShape(Dimens.instance.medium)`.
 */
data class CardShape(
    val shape: Shape = RoundedCornerShape(Dimens.instance.medium)
) {
    /**
     * Replaces the generated toString, so output keeps this fixed label even if the class is
     * renamed.
     */
    override fun toString(): String = "BILTCArdShape(shape=$shape)"
}
