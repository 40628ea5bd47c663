/*
 * Packs two ints into one long, with first in the high 32 bits and second in the low 32 bits.
 */
package app.device;

public abstract class IntPairValue {
   public static final int getFirst_impl(long packed) {
      return (int)(packed >> 32);
   }

   public static final int getSecond_impl(long packed) {
      return (int)(packed & 4294967295L);
   }

   public static long constructor_impl(int first, int second) {
      // Masking second stops its sign bits from overwriting first; for example (1, -1) gives
      // 0x1FFFFFFFF.
      return 0L | (long) first << 32 | (long) second & 4294967295L;
   }
}
