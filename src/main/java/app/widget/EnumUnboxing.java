package app.widget;

/**
 * The shrinker's enum unboxing helpers: an unboxed enum value is its ordinal plus one.
 */
public final class EnumUnboxing {
   private EnumUnboxing() {}

   public static int ordinal(int value) {
      return value - 1;
   }

   /** The unboxed values 1..count, in declaration order. */
   public static int[] values(int count) {
      int[] values = new int[count];
      for (int i = 0; i < count; i++) values[i] = i + 1;
      return values;
   }
}
