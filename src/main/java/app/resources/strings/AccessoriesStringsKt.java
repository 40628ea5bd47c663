package app.resources.strings;

import i10.n_2;
import i10.o_2;
import app.xml.u0_2;

/**
 * Holds only static members. Loading the class runs the static block, which builds 100 initializer
 * objects and passes each to o_2.lazy. Just seven of the results are stored.
 */
public abstract class AccessoriesStringsKt {
   public static final n_2 accessories_tab_description$delegate;
   public static final n_2 accessories_tab_message$delegate;
   public static final n_2 accessories_title$delegate;
   public static final n_2 common_cancel_button$delegate;
   public static final n_2 common_error_loading_title$delegate;
   public static final n_2 common_error_try_again_text$delegate;
   public static final n_2 common_ok_button$delegate;

   // Creates the lazy holder of every resource in this group; only the ones exposed below are kept.
   static {
      // Each pair of initializer class and index appears once across these files. This block uses
      // ResourceInitializers 24 to 29, StringInitializerChunk1 to 3 with indices 0 to 29, and
      // Chunk4 with indices 0 to 3: 6 + 30 * 3 + 4 = 100 calls. LearnMoreStringsKt continues at
      // Chunk4 index 4.
      accessories_tab_description$delegate = o_2.lazy(new StringInitializerChunk1(5));
      // This entry comes from ResourceInitializers rather than a string chunk. Its index shares
      // the range that FontsKt numbers from 7 to 23.
      accessories_tab_message$delegate = o_2.lazy(new ResourceInitializers(27));
      accessories_title$delegate = o_2.lazy(new StringInitializerChunk1(9));
      // The opening calls step by 12 across chunks, counting 30 per chunk: Chunk1 index 21 plus 12
      // is 33, which is Chunk2 index 3. The calls after ResourceInitializers 24 step by 11. The
      // rest fill the gaps in ascending order.
      o_2.lazy(new StringInitializerChunk1(21));
      o_2.lazy(new StringInitializerChunk2(3));
      o_2.lazy(new StringInitializerChunk2(15));
      o_2.lazy(new StringInitializerChunk2(27));
      o_2.lazy(new StringInitializerChunk3(9));
      o_2.lazy(new StringInitializerChunk3(21));
      o_2.lazy(new ResourceInitializers(24));
      o_2.lazy(new StringInitializerChunk1(16));
      o_2.lazy(new StringInitializerChunk1(27));
      o_2.lazy(new StringInitializerChunk2(8));
      o_2.lazy(new StringInitializerChunk2(19));
      o_2.lazy(new StringInitializerChunk3(0));
      o_2.lazy(new StringInitializerChunk3(11));
      o_2.lazy(new StringInitializerChunk3(22));
      o_2.lazy(new StringInitializerChunk4(3));
      o_2.lazy(new ResourceInitializers(25));
      o_2.lazy(new ResourceInitializers(26));
      o_2.lazy(new ResourceInitializers(28));
      o_2.lazy(new ResourceInitializers(29));
      // The assignment is the only place that ties a field name to its initializer and index.
      // Swapping the indices of two fields still compiles and exchanges the initializers behind
      // the two getters.
      common_cancel_button$delegate = o_2.lazy(new StringInitializerChunk1(0));
      o_2.lazy(new StringInitializerChunk1(1));
      o_2.lazy(new StringInitializerChunk1(2));
      o_2.lazy(new StringInitializerChunk1(3));
      o_2.lazy(new StringInitializerChunk1(4));
      o_2.lazy(new StringInitializerChunk1(6));
      o_2.lazy(new StringInitializerChunk1(7));
      o_2.lazy(new StringInitializerChunk1(8));
      o_2.lazy(new StringInitializerChunk1(10));
      o_2.lazy(new StringInitializerChunk1(11));
      common_error_loading_title$delegate = o_2.lazy(new StringInitializerChunk1(12));
      o_2.lazy(new StringInitializerChunk1(13));
      o_2.lazy(new StringInitializerChunk1(14));
      common_error_try_again_text$delegate = o_2.lazy(new StringInitializerChunk1(15));
      o_2.lazy(new StringInitializerChunk1(17));
      o_2.lazy(new StringInitializerChunk1(18));
      o_2.lazy(new StringInitializerChunk1(19));
      o_2.lazy(new StringInitializerChunk1(20));
      o_2.lazy(new StringInitializerChunk1(22));
      o_2.lazy(new StringInitializerChunk1(23));
      o_2.lazy(new StringInitializerChunk1(24));
      common_ok_button$delegate = o_2.lazy(new StringInitializerChunk1(25));
      o_2.lazy(new StringInitializerChunk1(26));
      o_2.lazy(new StringInitializerChunk1(28));
      o_2.lazy(new StringInitializerChunk1(29));
      o_2.lazy(new StringInitializerChunk2(0));
      o_2.lazy(new StringInitializerChunk2(1));
      o_2.lazy(new StringInitializerChunk2(2));
      o_2.lazy(new StringInitializerChunk2(4));
      o_2.lazy(new StringInitializerChunk2(5));
      o_2.lazy(new StringInitializerChunk2(6));
      o_2.lazy(new StringInitializerChunk2(7));
      o_2.lazy(new StringInitializerChunk2(9));
      o_2.lazy(new StringInitializerChunk2(10));
      o_2.lazy(new StringInitializerChunk2(11));
      o_2.lazy(new StringInitializerChunk2(12));
      o_2.lazy(new StringInitializerChunk2(13));
      o_2.lazy(new StringInitializerChunk2(14));
      o_2.lazy(new StringInitializerChunk2(16));
      o_2.lazy(new StringInitializerChunk2(17));
      o_2.lazy(new StringInitializerChunk2(18));
      o_2.lazy(new StringInitializerChunk2(20));
      o_2.lazy(new StringInitializerChunk2(21));
      o_2.lazy(new StringInitializerChunk2(22));
      o_2.lazy(new StringInitializerChunk2(23));
      o_2.lazy(new StringInitializerChunk2(24));
      o_2.lazy(new StringInitializerChunk2(25));
      o_2.lazy(new StringInitializerChunk2(26));
      o_2.lazy(new StringInitializerChunk2(28));
      o_2.lazy(new StringInitializerChunk2(29));
      o_2.lazy(new StringInitializerChunk3(1));
      o_2.lazy(new StringInitializerChunk3(2));
      o_2.lazy(new StringInitializerChunk3(3));
      o_2.lazy(new StringInitializerChunk3(4));
      o_2.lazy(new StringInitializerChunk3(5));
      o_2.lazy(new StringInitializerChunk3(6));
      o_2.lazy(new StringInitializerChunk3(7));
      o_2.lazy(new StringInitializerChunk3(8));
      o_2.lazy(new StringInitializerChunk3(10));
      o_2.lazy(new StringInitializerChunk3(12));
      o_2.lazy(new StringInitializerChunk3(13));
      o_2.lazy(new StringInitializerChunk3(14));
      o_2.lazy(new StringInitializerChunk3(15));
      o_2.lazy(new StringInitializerChunk3(16));
      o_2.lazy(new StringInitializerChunk3(17));
      o_2.lazy(new StringInitializerChunk3(18));
      o_2.lazy(new StringInitializerChunk3(19));
      o_2.lazy(new StringInitializerChunk3(20));
      o_2.lazy(new StringInitializerChunk3(23));
      o_2.lazy(new StringInitializerChunk3(24));
      o_2.lazy(new StringInitializerChunk3(25));
      o_2.lazy(new StringInitializerChunk3(26));
      o_2.lazy(new StringInitializerChunk3(27));
      o_2.lazy(new StringInitializerChunk3(28));
      o_2.lazy(new StringInitializerChunk3(29));
      o_2.lazy(new StringInitializerChunk4(0));
      o_2.lazy(new StringInitializerChunk4(1));
      // The block stops at Chunk4 index 2 because index 3 already appeared near the top.
      o_2.lazy(new StringInitializerChunk4(2));
   }

   /**
    * The cast throws ClassCastException on the first call if the held value is not a u0_2. A null
    * value passes through. Every getter below follows the same pattern.
    */
   public static final u0_2 getAccessories_tab_description(StringContext $this$accessories_tab_description) {
      return (u0_2)accessories_tab_description$delegate.getValue();
   }

   public static final u0_2 getAccessories_tab_message(StringContext $this$accessories_tab_message) {
      return (u0_2)accessories_tab_message$delegate.getValue();
   }

   public static final u0_2 getAccessories_title(StringContext $this$accessories_title) {
      return (u0_2)accessories_title$delegate.getValue();
   }

   public static final u0_2 getCommon_cancel_button(StringContext $this$common_cancel_button) {
      return (u0_2)common_cancel_button$delegate.getValue();
   }

   public static final u0_2 getCommon_error_loading_title(StringContext $this$common_error_loading_title) {
      return (u0_2)common_error_loading_title$delegate.getValue();
   }

   public static final u0_2 getCommon_error_try_again_text(StringContext $this$common_error_try_again_text) {
      return (u0_2)common_error_try_again_text$delegate.getValue();
   }

   public static final u0_2 getCommon_ok_button(StringContext $this$common_ok_button) {
      return (u0_2)common_ok_button$delegate.getValue();
   }
}
