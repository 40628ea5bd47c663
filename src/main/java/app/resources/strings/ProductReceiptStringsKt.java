package app.resources.strings;

import i10.n_2;
import i10.o_2;
import app.xml.u0_2;

/**
 * Loading runs 100 constructions and keeps five. They cover Chunk7 indices 14 to 29 (16), all 30
 * of Chunk8 and Chunk9, and Chunk10 indices 0 to 23 (24). The run starts right after the last
 * Chunk7 index used by LearnMoreStringsKt.
 */
public abstract class ProductReceiptStringsKt {
   public static final n_2 screen_product_info_register_product_short_button$delegate;
   public static final n_2 screen_product_info_select_model_number$delegate;
   public static final n_2 screen_receipt_card_sub_title$delegate;
   public static final n_2 screen_receipt_card_title$delegate;
   public static final n_2 screen_registration_registered_header_text$delegate;

   // Creates the lazy holder of every resource in this group; only the ones exposed below are kept.
   static {
      // The order matches the other string groups. This single call is followed by nine calls
      // stepping by 12 from Chunk7 index 16 (28 + 12 = 40, which is Chunk8 index 10). Then come
      // nine calls stepping by 11 from Chunk7 index 25, and the gaps fill in ascending order.
      o_2.lazy(new StringInitializerChunk7(14));
      o_2.lazy(new StringInitializerChunk7(16));
      o_2.lazy(new StringInitializerChunk7(28));
      o_2.lazy(new StringInitializerChunk8(10));
      o_2.lazy(new StringInitializerChunk8(22));
      o_2.lazy(new StringInitializerChunk9(4));
      o_2.lazy(new StringInitializerChunk9(16));
      o_2.lazy(new StringInitializerChunk9(28));
      o_2.lazy(new StringInitializerChunk10(10));
      o_2.lazy(new StringInitializerChunk10(22));
      o_2.lazy(new StringInitializerChunk7(25));
      o_2.lazy(new StringInitializerChunk8(6));
      o_2.lazy(new StringInitializerChunk8(17));
      o_2.lazy(new StringInitializerChunk8(28));
      o_2.lazy(new StringInitializerChunk9(9));
      o_2.lazy(new StringInitializerChunk9(20));
      o_2.lazy(new StringInitializerChunk10(1));
      o_2.lazy(new StringInitializerChunk10(12));
      o_2.lazy(new StringInitializerChunk10(23));
      o_2.lazy(new StringInitializerChunk7(15));
      o_2.lazy(new StringInitializerChunk7(17));
      o_2.lazy(new StringInitializerChunk7(18));
      o_2.lazy(new StringInitializerChunk7(19));
      o_2.lazy(new StringInitializerChunk7(20));
      o_2.lazy(new StringInitializerChunk7(21));
      o_2.lazy(new StringInitializerChunk7(22));
      o_2.lazy(new StringInitializerChunk7(23));
      o_2.lazy(new StringInitializerChunk7(24));
      o_2.lazy(new StringInitializerChunk7(26));
      o_2.lazy(new StringInitializerChunk7(27));
      o_2.lazy(new StringInitializerChunk7(29));
      o_2.lazy(new StringInitializerChunk8(0));
      o_2.lazy(new StringInitializerChunk8(1));
      o_2.lazy(new StringInitializerChunk8(2));
      o_2.lazy(new StringInitializerChunk8(3));
      o_2.lazy(new StringInitializerChunk8(4));
      o_2.lazy(new StringInitializerChunk8(5));
      o_2.lazy(new StringInitializerChunk8(7));
      o_2.lazy(new StringInitializerChunk8(8));
      o_2.lazy(new StringInitializerChunk8(9));
      o_2.lazy(new StringInitializerChunk8(11));
      o_2.lazy(new StringInitializerChunk8(12));
      o_2.lazy(new StringInitializerChunk8(13));
      screen_product_info_register_product_short_button$delegate = o_2.lazy(new StringInitializerChunk8(14));
      o_2.lazy(new StringInitializerChunk8(15));
      o_2.lazy(new StringInitializerChunk8(16));
      o_2.lazy(new StringInitializerChunk8(18));
      o_2.lazy(new StringInitializerChunk8(19));
      o_2.lazy(new StringInitializerChunk8(20));
      o_2.lazy(new StringInitializerChunk8(21));
      o_2.lazy(new StringInitializerChunk8(23));
      o_2.lazy(new StringInitializerChunk8(24));
      o_2.lazy(new StringInitializerChunk8(25));
      screen_product_info_select_model_number$delegate = o_2.lazy(new StringInitializerChunk8(26));
      o_2.lazy(new StringInitializerChunk8(27));
      o_2.lazy(new StringInitializerChunk8(29));
      o_2.lazy(new StringInitializerChunk9(0));
      o_2.lazy(new StringInitializerChunk9(1));
      o_2.lazy(new StringInitializerChunk9(2));
      o_2.lazy(new StringInitializerChunk9(3));
      o_2.lazy(new StringInitializerChunk9(5));
      o_2.lazy(new StringInitializerChunk9(6));
      o_2.lazy(new StringInitializerChunk9(7));
      o_2.lazy(new StringInitializerChunk9(8));
      o_2.lazy(new StringInitializerChunk9(10));
      o_2.lazy(new StringInitializerChunk9(11));
      o_2.lazy(new StringInitializerChunk9(12));
      o_2.lazy(new StringInitializerChunk9(13));
      o_2.lazy(new StringInitializerChunk9(14));
      o_2.lazy(new StringInitializerChunk9(15));
      o_2.lazy(new StringInitializerChunk9(17));
      o_2.lazy(new StringInitializerChunk9(18));
      o_2.lazy(new StringInitializerChunk9(19));
      o_2.lazy(new StringInitializerChunk9(21));
      // These two kept fields take adjacent indices 22 and 23 of Chunk9. Swapping them compiles
      // and exchanges the initializers behind the two getters.
      screen_receipt_card_sub_title$delegate = o_2.lazy(new StringInitializerChunk9(22));
      screen_receipt_card_title$delegate = o_2.lazy(new StringInitializerChunk9(23));
      o_2.lazy(new StringInitializerChunk9(24));
      o_2.lazy(new StringInitializerChunk9(25));
      o_2.lazy(new StringInitializerChunk9(26));
      o_2.lazy(new StringInitializerChunk9(27));
      o_2.lazy(new StringInitializerChunk9(29));
      o_2.lazy(new StringInitializerChunk10(0));
      o_2.lazy(new StringInitializerChunk10(2));
      o_2.lazy(new StringInitializerChunk10(3));
      o_2.lazy(new StringInitializerChunk10(4));
      o_2.lazy(new StringInitializerChunk10(5));
      o_2.lazy(new StringInitializerChunk10(6));
      o_2.lazy(new StringInitializerChunk10(7));
      o_2.lazy(new StringInitializerChunk10(8));
      o_2.lazy(new StringInitializerChunk10(9));
      o_2.lazy(new StringInitializerChunk10(11));
      o_2.lazy(new StringInitializerChunk10(13));
      o_2.lazy(new StringInitializerChunk10(14));
      o_2.lazy(new StringInitializerChunk10(15));
      o_2.lazy(new StringInitializerChunk10(16));
      screen_registration_registered_header_text$delegate = o_2.lazy(new StringInitializerChunk10(17));
      o_2.lazy(new StringInitializerChunk10(18));
      o_2.lazy(new StringInitializerChunk10(19));
      o_2.lazy(new StringInitializerChunk10(20));
      // The block stops at Chunk10 index 21 because indices 22 and 23 already appeared in the step
      // groups at the top. The run still ends at index 23.
      o_2.lazy(new StringInitializerChunk10(21));
   }

   /**
    * The cast throws ClassCastException on the first call if the held value is not a u0_2. A null
    * value passes the cast unchanged.
    */
   public static final u0_2 getScreen_product_info_register_product_short_button(StringContext $this$screen_product_info_register_product_short_button) {
      return (u0_2)screen_product_info_register_product_short_button$delegate.getValue();
   }

   public static final u0_2 getScreen_product_info_select_model_number(StringContext $this$screen_product_info_select_model_number) {
      return (u0_2)screen_product_info_select_model_number$delegate.getValue();
   }

   public static final u0_2 getScreen_receipt_card_sub_title(StringContext $this$screen_receipt_card_sub_title) {
      return (u0_2)screen_receipt_card_sub_title$delegate.getValue();
   }

   public static final u0_2 getScreen_receipt_card_title(StringContext $this$screen_receipt_card_title) {
      return (u0_2)screen_receipt_card_title$delegate.getValue();
   }

   public static final u0_2 getScreen_registration_registered_header_text(StringContext $this$screen_registration_registered_header_text) {
      return (u0_2)screen_registration_registered_header_text$delegate.getValue();
   }
}
