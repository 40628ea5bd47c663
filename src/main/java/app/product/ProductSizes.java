/*
 * Immutable holder pairing a list of size strings with a count; the constructor stores both as
 * given, with no copying or checks.
 */
package app.product;

import java.util.List;

public final class ProductSizes {
   public final List<String> sizes;
   public final int count;

   public ProductSizes(List<String> sizes, int count) {
      this.sizes = sizes;
      this.count = count;
   }

   public final int getCount() {
      return this.count;
   }

   public final List<String> getSizes() {
      return this.sizes;
   }
}
