/*
 * Holds stacking parameters for a card layout. getCardConfig builds one with scale step 1.0,
 * offset step 0.1, a stack limit of 2, the caller's stack position, spacing read from the
 * space_cards integer resource, and two visible cards, or one when singleCard is set. The field
 * defaults (spacing 60, stack limit 3) hold only for instances created directly.
 */
package app.widget;

import android.content.Context;

import com.galvelio.mobile.R;

public final class CardConfig {
   public float scaleStep;
   public float offsetStep;
   public int spacing = 60;
   public int visibleCount;
   public int stackLimit = 3;
   public int stackPosition = 0;

   public static CardConfig getCardConfig(final Context context,
                                          final int stackPosition,
                                          final boolean singleCard) {

      final CardConfig default3rdLevel = new CardConfig();
      default3rdLevel.scaleStep = 1.0f;
      default3rdLevel.offsetStep = 0.1f;
      default3rdLevel.stackLimit = 2;
      default3rdLevel.stackPosition = stackPosition;
      default3rdLevel.spacing = context.getResources().getInteger(R.integer.space_cards);
      default3rdLevel.visibleCount = 2;

      if (singleCard) {
         default3rdLevel.visibleCount = 1;
      }
      return default3rdLevel;
   }
}
