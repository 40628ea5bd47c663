/*
 * Immutable width and height pair compared by value: two sizes are equal when both fields match.
 */
package app.screen;

public final class ScreenSize {
   public final int height;
   public final int width;

   /**
    * Arguments are width first, then height, the reverse of the field declaration order.
    */
   public ScreenSize(int width, int height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScreenSize)) {
         return false;
      } else {
         ScreenSize size = (ScreenSize)other;
         if (this.width != size.width) {
            return false;
         } else {
            return this.height == size.height;
         }
      }
   }

   public final int getWidth() {
      return this.width;
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the value itself, so ScreenSize(2, 3) hashes to 2 * 31 + 3 = 65.
      return Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height);
   }

   @Override
   public String toString() {
      return "ScreenSize(width=" + this.width + ", height=" + this.height + ")";
   }
}
