package app.resources.strings;

import i10.n_2;
import i10.o_2;
import app.xml.u0_2;

/**
 * Loading this class runs 100 initializer constructions, and only two are kept. They cover Chunk4
 * indices 4 to 29 (26), all 30 of Chunk5 and Chunk6, and Chunk7 indices 0 to 13 (14).
 */
public abstract class LearnMoreStringsKt {
   public static final n_2 learn_more$delegate;
   public static final n_2 related_accessories_title$delegate;

   // Creates the lazy holder of every resource in this group; only the ones exposed below are kept.
   static {
      // After this call, nine calls step by 12 with 30 indices per chunk: Chunk4 index 18 plus 12
      // is Chunk5 index 0. The next nine step by 11 from Chunk4 index 15. The rest fill the gaps
      // in ascending order, so each index in the run appears exactly once.
      o_2.lazy(new StringInitializerChunk4(4));
      o_2.lazy(new StringInitializerChunk4(6));
      o_2.lazy(new StringInitializerChunk4(18));
      o_2.lazy(new StringInitializerChunk5(0));
      o_2.lazy(new StringInitializerChunk5(12));
      o_2.lazy(new StringInitializerChunk5(24));
      o_2.lazy(new StringInitializerChunk6(6));
      o_2.lazy(new StringInitializerChunk6(18));
      o_2.lazy(new StringInitializerChunk7(0));
      o_2.lazy(new StringInitializerChunk7(12));
      o_2.lazy(new StringInitializerChunk4(15));
      o_2.lazy(new StringInitializerChunk4(26));
      o_2.lazy(new StringInitializerChunk5(7));
      // Chunk5 index 18 is the 45th entry of this run, counting 26 from Chunk4 and 19 from Chunk5.
      // Where the line sits in the block does not change the initializer the field receives.
      learn_more$delegate = o_2.lazy(new StringInitializerChunk5(18));
      o_2.lazy(new StringInitializerChunk5(29));
      related_accessories_title$delegate = o_2.lazy(new StringInitializerChunk6(10));
      o_2.lazy(new StringInitializerChunk6(21));
      o_2.lazy(new StringInitializerChunk7(2));
      o_2.lazy(new StringInitializerChunk7(13));
      o_2.lazy(new StringInitializerChunk4(5));
      o_2.lazy(new StringInitializerChunk4(7));
      o_2.lazy(new StringInitializerChunk4(8));
      o_2.lazy(new StringInitializerChunk4(9));
      o_2.lazy(new StringInitializerChunk4(10));
      o_2.lazy(new StringInitializerChunk4(11));
      o_2.lazy(new StringInitializerChunk4(12));
      o_2.lazy(new StringInitializerChunk4(13));
      o_2.lazy(new StringInitializerChunk4(14));
      o_2.lazy(new StringInitializerChunk4(16));
      o_2.lazy(new StringInitializerChunk4(17));
      o_2.lazy(new StringInitializerChunk4(19));
      o_2.lazy(new StringInitializerChunk4(20));
      o_2.lazy(new StringInitializerChunk4(21));
      o_2.lazy(new StringInitializerChunk4(22));
      o_2.lazy(new StringInitializerChunk4(23));
      o_2.lazy(new StringInitializerChunk4(24));
      o_2.lazy(new StringInitializerChunk4(25));
      o_2.lazy(new StringInitializerChunk4(27));
      o_2.lazy(new StringInitializerChunk4(28));
      o_2.lazy(new StringInitializerChunk4(29));
      o_2.lazy(new StringInitializerChunk5(1));
      o_2.lazy(new StringInitializerChunk5(2));
      o_2.lazy(new StringInitializerChunk5(3));
      o_2.lazy(new StringInitializerChunk5(4));
      o_2.lazy(new StringInitializerChunk5(5));
      o_2.lazy(new StringInitializerChunk5(6));
      o_2.lazy(new StringInitializerChunk5(8));
      o_2.lazy(new StringInitializerChunk5(9));
      o_2.lazy(new StringInitializerChunk5(10));
      o_2.lazy(new StringInitializerChunk5(11));
      o_2.lazy(new StringInitializerChunk5(13));
      o_2.lazy(new StringInitializerChunk5(14));
      o_2.lazy(new StringInitializerChunk5(15));
      o_2.lazy(new StringInitializerChunk5(16));
      o_2.lazy(new StringInitializerChunk5(17));
      o_2.lazy(new StringInitializerChunk5(19));
      o_2.lazy(new StringInitializerChunk5(20));
      o_2.lazy(new StringInitializerChunk5(21));
      o_2.lazy(new StringInitializerChunk5(22));
      o_2.lazy(new StringInitializerChunk5(23));
      o_2.lazy(new StringInitializerChunk5(25));
      o_2.lazy(new StringInitializerChunk5(26));
      o_2.lazy(new StringInitializerChunk5(27));
      o_2.lazy(new StringInitializerChunk5(28));
      o_2.lazy(new StringInitializerChunk6(0));
      o_2.lazy(new StringInitializerChunk6(1));
      o_2.lazy(new StringInitializerChunk6(2));
      o_2.lazy(new StringInitializerChunk6(3));
      o_2.lazy(new StringInitializerChunk6(4));
      o_2.lazy(new StringInitializerChunk6(5));
      o_2.lazy(new StringInitializerChunk6(7));
      o_2.lazy(new StringInitializerChunk6(8));
      o_2.lazy(new StringInitializerChunk6(9));
      o_2.lazy(new StringInitializerChunk6(11));
      o_2.lazy(new StringInitializerChunk6(12));
      o_2.lazy(new StringInitializerChunk6(13));
      o_2.lazy(new StringInitializerChunk6(14));
      o_2.lazy(new StringInitializerChunk6(15));
      o_2.lazy(new StringInitializerChunk6(16));
      o_2.lazy(new StringInitializerChunk6(17));
      o_2.lazy(new StringInitializerChunk6(19));
      o_2.lazy(new StringInitializerChunk6(20));
      o_2.lazy(new StringInitializerChunk6(22));
      o_2.lazy(new StringInitializerChunk6(23));
      o_2.lazy(new StringInitializerChunk6(24));
      o_2.lazy(new StringInitializerChunk6(25));
      o_2.lazy(new StringInitializerChunk6(26));
      o_2.lazy(new StringInitializerChunk6(27));
      o_2.lazy(new StringInitializerChunk6(28));
      o_2.lazy(new StringInitializerChunk6(29));
      o_2.lazy(new StringInitializerChunk7(1));
      o_2.lazy(new StringInitializerChunk7(3));
      o_2.lazy(new StringInitializerChunk7(4));
      o_2.lazy(new StringInitializerChunk7(5));
      o_2.lazy(new StringInitializerChunk7(6));
      o_2.lazy(new StringInitializerChunk7(7));
      o_2.lazy(new StringInitializerChunk7(8));
      o_2.lazy(new StringInitializerChunk7(9));
      o_2.lazy(new StringInitializerChunk7(10));
      o_2.lazy(new StringInitializerChunk7(11));
   }

   /**
    * The cast throws ClassCastException on the first call if the held value is not a u0_2. A null
    * value passes through.
    */
   public static final u0_2 getLearn_more(StringContext $this$learn_more) {
      return (u0_2)learn_more$delegate.getValue();
   }

   public static final u0_2 getRelated_accessories_title(StringContext $this$related_accessories_title) {
      return (u0_2)related_accessories_title$delegate.getValue();
   }
}
