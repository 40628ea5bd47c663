/*
 * Represents an arc mode as a bare int. Construction returns the int unchanged, equality and
 * hashing use the int, and the text form reads like ArcMode(value=0). Default holds 0.
 */
package anim.core;

import app.util.ValueUtils;

public abstract class ArcMode {
   public static final ArcModeCompanion Companion = new ArcModeCompanion(null);
   public static final int Default;

   static {
      constructor_impl(5);
      constructor_impl(4);
      Default = constructor_impl(0);
   }

   public static int constructor_impl(int value) {
      return value;
   }

   public static final boolean equals_impl0(int first, int second) {
      return first == second;
   }

   public static int hashCode_impl(int value) {
      return Integer.hashCode(value);
   }

   public static String toString_impl(int value) {
      return ValueUtils.concatStringIntChar("ArcMode(value=", value, ')');
   }
}
