package app.ui.card

import androidx.compose.ui.unit.Dp
import app.theme.Dimens

/**
 * Data class that defines the paddings for the content elements of a card.
 *
 * This class allows you to specify custom padding values for different components of the card
 * such as leading content, headline, and trailing content. Default values are provided
 * based on the app's theme.
 *
 * @param innerContentPadding The padding applied around the inner content of the card.
 * @param leadingContentStart The padding applied to the start of leading content.
 * @param headlineContentStartToLeading The padding applied to the start of the headline content.
 * @param headlineContentEnd The padding applied to the end of the headline content.
 * @param trailingContentEnd The padding applied to the end of the trailing content.
 */
data class Paddings(
    val innerContentPadding: Dp = Dimens.instance.medium,
    val leadingContentStart: Dp = Dimens.instance.mediumPlus,
    val headlineContentStartToLeading: Dp = Dimens.instance.mediumPlus,
    val headlineContentEnd: Dp = Dimens.instance.XXXLarge,
    val trailingContentEnd: Dp = Dimens.instance.medium,
)
