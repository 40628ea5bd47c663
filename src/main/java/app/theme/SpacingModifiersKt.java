package app.theme;

import androidx.compose.foundation.layout.f_2;

import app.download4.ComposeModifier;

public abstract class SpacingModifiersKt {
   /**
    * Wraps the modifier with large (16 dp) padding.
    */
   public static final ComposeModifier largePadding(ComposeModifier modifier) {
      return f_2.padding_3ABfNKs(modifier, Dimens.INSTANCE.getLarge_D9Ej5fM());
   }

   public static final ComposeModifier mediumPadding(ComposeModifier modifier) {
      // Wraps the modifier with medium (8 dp) padding.
      return f_2.padding_3ABfNKs(modifier, Dimens.INSTANCE.getMedium_D9Ej5fM());
   }

   public static final ComposeModifier smallPadding(ComposeModifier modifier) {
      // Wraps the modifier with small (4 dp) padding.
      return f_2.padding_3ABfNKs(modifier, Dimens.INSTANCE.getSmall_D9Ej5fM());
   }
}
