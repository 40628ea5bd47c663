/*
 * Exposes five string resources through static getters, each backed by a Kotlin lazy holder in a
 * static field shared by all callers. Loading the class, which the first getter call does, runs
 * the static block once and builds 100 holders from four initializer classes:
 * StringResourceFactory3 with 14 to 29, ProductInfoStrings and StringResourceProvider each with 0
 * to 29, and StringResourceFactory4 with 0 to 23. Each getter asks its own stored holder for the
 * value, which is computed on the first request and cached. The 95 unstored holders are never
 * asked for a value.
 */
package app.resources.strings;

import app.resources.generated.Res;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.jetbrains.compose.resources.StringResource;

public abstract class ProductReceiptStringsKt {
   /**
    * The holders are ProductInfoStrings(14) and (26) for the first two fields,
    * StringResourceProvider(22) and (23) for the receipt subtitle and title, and
    * StringResourceFactory4(17) for the last. Each is assigned once and is non-null after class
    * initialization.
    */
   public static final Lazy screen_product_info_register_product_short_button$delegate;
   public static final Lazy screen_product_info_select_model_number$delegate;
   public static final Lazy screen_receipt_card_sub_title$delegate;
   public static final Lazy screen_receipt_card_title$delegate;
   public static final Lazy screen_registration_registered_header_text$delegate;

   // Creates the lazy holder of every resource in this group; only the ones exposed below are kept.
   static {
      // These continue StringResourceFactory3 from 14, since LearnMoreStringsKt uses it with 0 to
      // 13.
      LazyKt.lazy(new StringResourceFactory3(14));
      LazyKt.lazy(new StringResourceFactory3(16));
      LazyKt.lazy(new StringResourceFactory3(28));
      LazyKt.lazy(new ProductInfoStrings(10));
      LazyKt.lazy(new ProductInfoStrings(22));
      LazyKt.lazy(new StringResourceProvider(4));
      LazyKt.lazy(new StringResourceProvider(16));
      LazyKt.lazy(new StringResourceProvider(28));
      LazyKt.lazy(new StringResourceFactory4(10));
      LazyKt.lazy(new StringResourceFactory4(22));
      LazyKt.lazy(new StringResourceFactory3(25));
      LazyKt.lazy(new ProductInfoStrings(6));
      LazyKt.lazy(new ProductInfoStrings(17));
      LazyKt.lazy(new ProductInfoStrings(28));
      LazyKt.lazy(new StringResourceProvider(9));
      LazyKt.lazy(new StringResourceProvider(20));
      LazyKt.lazy(new StringResourceFactory4(1));
      LazyKt.lazy(new StringResourceFactory4(12));
      LazyKt.lazy(new StringResourceFactory4(23));
      LazyKt.lazy(new StringResourceFactory3(15));
      LazyKt.lazy(new StringResourceFactory3(17));
      LazyKt.lazy(new StringResourceFactory3(18));
      LazyKt.lazy(new StringResourceFactory3(19));
      LazyKt.lazy(new StringResourceFactory3(20));
      LazyKt.lazy(new StringResourceFactory3(21));
      LazyKt.lazy(new StringResourceFactory3(22));
      LazyKt.lazy(new StringResourceFactory3(23));
      LazyKt.lazy(new StringResourceFactory3(24));
      LazyKt.lazy(new StringResourceFactory3(26));
      LazyKt.lazy(new StringResourceFactory3(27));
      LazyKt.lazy(new StringResourceFactory3(29));
      LazyKt.lazy(new ProductInfoStrings(0));
      LazyKt.lazy(new ProductInfoStrings(1));
      LazyKt.lazy(new ProductInfoStrings(2));
      LazyKt.lazy(new ProductInfoStrings(3));
      LazyKt.lazy(new ProductInfoStrings(4));
      LazyKt.lazy(new ProductInfoStrings(5));
      LazyKt.lazy(new ProductInfoStrings(7));
      LazyKt.lazy(new ProductInfoStrings(8));
      LazyKt.lazy(new ProductInfoStrings(9));
      LazyKt.lazy(new ProductInfoStrings(11));
      LazyKt.lazy(new ProductInfoStrings(12));
      LazyKt.lazy(new ProductInfoStrings(13));
      // This is the first stored holder in the block. Its initializer runs only when
      // getScreen_product_info_register_product_short_button is first called, not while the class
      // loads.
      screen_product_info_register_product_short_button$delegate = LazyKt.lazy(new ProductInfoStrings(14));
      LazyKt.lazy(new ProductInfoStrings(15));
      LazyKt.lazy(new ProductInfoStrings(16));
      LazyKt.lazy(new ProductInfoStrings(18));
      LazyKt.lazy(new ProductInfoStrings(19));
      LazyKt.lazy(new ProductInfoStrings(20));
      LazyKt.lazy(new ProductInfoStrings(21));
      LazyKt.lazy(new ProductInfoStrings(23));
      LazyKt.lazy(new ProductInfoStrings(24));
      LazyKt.lazy(new ProductInfoStrings(25));
      screen_product_info_select_model_number$delegate = LazyKt.lazy(new ProductInfoStrings(26));
      LazyKt.lazy(new ProductInfoStrings(27));
      LazyKt.lazy(new ProductInfoStrings(29));
      LazyKt.lazy(new StringResourceProvider(0));
      LazyKt.lazy(new StringResourceProvider(1));
      LazyKt.lazy(new StringResourceProvider(2));
      LazyKt.lazy(new StringResourceProvider(3));
      LazyKt.lazy(new StringResourceProvider(5));
      LazyKt.lazy(new StringResourceProvider(6));
      LazyKt.lazy(new StringResourceProvider(7));
      LazyKt.lazy(new StringResourceProvider(8));
      LazyKt.lazy(new StringResourceProvider(10));
      LazyKt.lazy(new StringResourceProvider(11));
      LazyKt.lazy(new StringResourceProvider(12));
      LazyKt.lazy(new StringResourceProvider(13));
      LazyKt.lazy(new StringResourceProvider(14));
      LazyKt.lazy(new StringResourceProvider(15));
      LazyKt.lazy(new StringResourceProvider(17));
      LazyKt.lazy(new StringResourceProvider(18));
      LazyKt.lazy(new StringResourceProvider(19));
      LazyKt.lazy(new StringResourceProvider(21));
      // Each field is bound to the integer on its own line: the subtitle field takes 22, and the
      // title field on the next line takes 23.
      screen_receipt_card_sub_title$delegate = LazyKt.lazy(new StringResourceProvider(22));
      screen_receipt_card_title$delegate = LazyKt.lazy(new StringResourceProvider(23));
      LazyKt.lazy(new StringResourceProvider(24));
      LazyKt.lazy(new StringResourceProvider(25));
      LazyKt.lazy(new StringResourceProvider(26));
      LazyKt.lazy(new StringResourceProvider(27));
      LazyKt.lazy(new StringResourceProvider(29));
      LazyKt.lazy(new StringResourceFactory4(0));
      LazyKt.lazy(new StringResourceFactory4(2));
      LazyKt.lazy(new StringResourceFactory4(3));
      LazyKt.lazy(new StringResourceFactory4(4));
      LazyKt.lazy(new StringResourceFactory4(5));
      LazyKt.lazy(new StringResourceFactory4(6));
      LazyKt.lazy(new StringResourceFactory4(7));
      LazyKt.lazy(new StringResourceFactory4(8));
      LazyKt.lazy(new StringResourceFactory4(9));
      LazyKt.lazy(new StringResourceFactory4(11));
      LazyKt.lazy(new StringResourceFactory4(13));
      LazyKt.lazy(new StringResourceFactory4(14));
      LazyKt.lazy(new StringResourceFactory4(15));
      LazyKt.lazy(new StringResourceFactory4(16));
      // This is the only stored holder from StringResourceFactory4. Its integers here run from 0
      // to 21, together with 22 and 23 near the top of the block.
      screen_registration_registered_header_text$delegate = LazyKt.lazy(new StringResourceFactory4(17));
      LazyKt.lazy(new StringResourceFactory4(18));
      LazyKt.lazy(new StringResourceFactory4(19));
      LazyKt.lazy(new StringResourceFactory4(20));
      LazyKt.lazy(new StringResourceFactory4(21));
   }

   /**
    * The cast throws ClassCastException on the first call if the held value is not a StringResource. A null
    * value passes the cast unchanged.
    */
   public static final StringResource getScreen_product_info_register_product_short_button(Res.string strings) {
      // Kotlin's default lazy is synchronized, so concurrent first calls compute the value once.
      // An initializer that throws caches nothing, so a later call runs it again.
      return (StringResource)screen_product_info_register_product_short_button$delegate.getValue();
   }

   public static final StringResource getScreen_product_info_select_model_number(Res.string strings) {
      return (StringResource)screen_product_info_select_model_number$delegate.getValue();
   }

   public static final StringResource getScreen_receipt_card_sub_title(Res.string strings) {
      return (StringResource)screen_receipt_card_sub_title$delegate.getValue();
   }

   public static final StringResource getScreen_receipt_card_title(Res.string strings) {
      // For example, a first call makes the holder invoke StringResourceProvider(23) and cache its
      // result. Later calls return that cached object directly.
      return (StringResource)screen_receipt_card_title$delegate.getValue();
   }

   public static final StringResource getScreen_registration_registered_header_text(Res.string strings) {
      return (StringResource)screen_registration_registered_header_text$delegate.getValue();
   }
}
