package app.theme;

import units.DpValue;

/**
 * Spacing scale in dp, held as plain floats. It runs from zero, through xSmall 2, small 4, medium
 * 8, xMedium 10, mediumPlus 12, large 16, xLarge 24, xxLarge 32 and xxxLarge 40, up to xxxxLarge
 * 48. Callers get the same values through the instance getters.
 */
public final class Dimens {
   public static final Dimens INSTANCE = new Dimens();
   public static final float large = DpValue.constructor_impl(16);
   public static final float medium = DpValue.constructor_impl(8);
   public static final float mediumPlus = DpValue.constructor_impl(12);
   public static final float small = DpValue.constructor_impl(4);
   public static final float xLarge = DpValue.constructor_impl(24);
   public static final float xMedium = DpValue.constructor_impl(10);
   public static final float xSmall = DpValue.constructor_impl(2);
   public static final float xxLarge = DpValue.constructor_impl(32);
   public static final float xxxLarge = DpValue.constructor_impl(40);
   public static final float xxxxLarge = DpValue.constructor_impl(48);
   /**
    * This is the only zero-size entry. Use it where a dimension is needed but no space is wanted.
    */
   public static final float zero = DpValue.constructor_impl(0);

   // These values are computed and discarded.
   static {
      DpValue.constructor_impl(64);
      DpValue.constructor_impl(120);
      DpValue.constructor_impl(130);
      float iconSize = 125;
      DpValue.constructor_impl(iconSize);
      DpValue.constructor_impl(iconSize);
      DpValue.constructor_impl(150);
      DpValue.constructor_impl(30);
   }

   public final float getLarge_D9Ej5fM() {
      return large;
   }

   public final float getMedium_D9Ej5fM() {
      return medium;
   }

   public final float getMediumPlus_D9Ej5fM() {
      return mediumPlus;
   }

   public final float getSmall_D9Ej5fM() {
      return small;
   }

   public final float getXLarge_D9Ej5fM() {
      return xLarge;
   }

   public final float getXMedium_D9Ej5fM() {
      return xMedium;
   }

   public final float getXSmall_D9Ej5fM() {
      return xSmall;
   }

   public final float getXXLarge_D9Ej5fM() {
      return xxLarge;
   }

   public final float getXXXLarge_D9Ej5fM() {
      return xxxLarge;
   }

   public final float getXXXXLarge_D9Ej5fM() {
      return xxxxLarge;
   }

   public final float getZero_D9Ej5fM() {
      return zero;
   }
}
