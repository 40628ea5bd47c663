/*
 * Lazily reads one int from the star-rating dialog's arguments, choosing the key by index.
 */
package pritaza;

import kotlin.jvm.functions.Function0;

public final class ArgumentIntProvider implements Function0 {
  public final int index;
  public final StarRatingDialog owner;

  public ArgumentIntProvider(StarRatingDialog fragment, int index) {
    this.index = index;
    this.owner = fragment;
  }

  @Override
  public final Object invoke() {
    // Index 0 reads the product ID, 1 the NPS score, and any other index the proposed rating.
    // requireArguments throws when the dialog has no arguments, and a missing key reads as 0.
    switch (this.index) {
      case 0:
        RatingDialogFactory companion = StarRatingDialog.Companion;
        return Integer.valueOf(this.owner.requireArguments().getInt("ARG_PRODUCT_ID"));
      case 1:
        companion = StarRatingDialog.Companion;
        return Integer.valueOf(this.owner.requireArguments().getInt("ARG_NPS_SCORE"));
      default:
        companion = StarRatingDialog.Companion;
        return Integer.valueOf(this.owner.requireArguments().getInt("ARG_PROPOSED_RATING"));
    }
  }
}
