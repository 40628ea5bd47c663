/*
 * Exposes twelve values of type i_2 through static getters that take a FontContext, each read from
 * a static n_2 field set in the static block. Loading the class, which the first getter call does,
 * runs that block once. The block passes seventeen ResourceInitializers objects, built with each
 * integer from 7 to 23, to o_2.lazy and keeps twelve of the results. Each getter calls getValue on
 * its own field and casts the result to i_2, so a non-null value of any other type throws
 * ClassCastException at that point.
 */
package app.resources.strings;

import i10.n_2;
import i10.o_2;
import app.xml.i_2;

public abstract class FontsKt {
   /**
    * Each field is assigned once in the static block. All twelve use the same initializer class
    * and differ only in the integer passed: 7 to 10 for the open_sans fields and 14 to 21 for the
    * roboto_slab fields.
    */
   public static final n_2 open_sans_bold$delegate;
   public static final n_2 open_sans_light$delegate;
   public static final n_2 open_sans_regular$delegate;
   public static final n_2 open_sans_semibold$delegate;
   public static final n_2 roboto_slab_bold$delegate;
   public static final n_2 roboto_slab_extra_bold$delegate;
   public static final n_2 roboto_slab_extra_light$delegate;
   public static final n_2 roboto_slab_light$delegate;
   public static final n_2 roboto_slab_medium$delegate;
   public static final n_2 roboto_slab_regular$delegate;
   public static final n_2 roboto_slab_semi_bold$delegate;
   public static final n_2 roboto_slab_thin$delegate;

   // Creates the lazy holder of every resource in this group; only the ones exposed below are kept.
   static {
      open_sans_bold$delegate = o_2.lazy(new ResourceInitializers(7));
      // The results for ResourceInitializers 22 and 23 here, and for 11 to 13 below, are not kept
      // in any field, so nothing in this class reads them after the block ends.
      o_2.lazy(new ResourceInitializers(22));
      o_2.lazy(new ResourceInitializers(23));
      open_sans_light$delegate = o_2.lazy(new ResourceInitializers(8));
      open_sans_regular$delegate = o_2.lazy(new ResourceInitializers(9));
      open_sans_semibold$delegate = o_2.lazy(new ResourceInitializers(10));
      o_2.lazy(new ResourceInitializers(11));
      o_2.lazy(new ResourceInitializers(12));
      o_2.lazy(new ResourceInitializers(13));
      roboto_slab_bold$delegate = o_2.lazy(new ResourceInitializers(14));
      roboto_slab_extra_bold$delegate = o_2.lazy(new ResourceInitializers(15));
      roboto_slab_extra_light$delegate = o_2.lazy(new ResourceInitializers(16));
      roboto_slab_light$delegate = o_2.lazy(new ResourceInitializers(17));
      roboto_slab_medium$delegate = o_2.lazy(new ResourceInitializers(18));
      roboto_slab_regular$delegate = o_2.lazy(new ResourceInitializers(19));
      roboto_slab_semi_bold$delegate = o_2.lazy(new ResourceInitializers(20));
      roboto_slab_thin$delegate = o_2.lazy(new ResourceInitializers(21));
   }

   public static final i_2 getOpen_sans_bold(FontContext $this$open_sans_bold) {
      // A null from getValue passes the cast and is returned as null. Every getter reads one
      // static field, so all callers share whatever that field's getValue returns.
      return (i_2)open_sans_bold$delegate.getValue();
   }

   public static final i_2 getOpen_sans_light(FontContext $this$open_sans_light) {
      return (i_2)open_sans_light$delegate.getValue();
   }

   public static final i_2 getOpen_sans_regular(FontContext $this$open_sans_regular) {
      return (i_2)open_sans_regular$delegate.getValue();
   }

   public static final i_2 getOpen_sans_semibold(FontContext $this$open_sans_semibold) {
      return (i_2)open_sans_semibold$delegate.getValue();
   }

   public static final i_2 getRoboto_slab_bold(FontContext $this$roboto_slab_bold) {
      return (i_2)roboto_slab_bold$delegate.getValue();
   }

   public static final i_2 getRoboto_slab_extra_bold(FontContext $this$roboto_slab_extra_bold) {
      return (i_2)roboto_slab_extra_bold$delegate.getValue();
   }

   public static final i_2 getRoboto_slab_extra_light(FontContext $this$roboto_slab_extra_light) {
      return (i_2)roboto_slab_extra_light$delegate.getValue();
   }

   public static final i_2 getRoboto_slab_light(FontContext $this$roboto_slab_light) {
      return (i_2)roboto_slab_light$delegate.getValue();
   }

   public static final i_2 getRoboto_slab_medium(FontContext $this$roboto_slab_medium) {
      return (i_2)roboto_slab_medium$delegate.getValue();
   }

   public static final i_2 getRoboto_slab_regular(FontContext $this$roboto_slab_regular) {
      return (i_2)roboto_slab_regular$delegate.getValue();
   }

   public static final i_2 getRoboto_slab_semi_bold(FontContext $this$roboto_slab_semi_bold) {
      return (i_2)roboto_slab_semi_bold$delegate.getValue();
   }

   public static final i_2 getRoboto_slab_thin(FontContext $this$roboto_slab_thin) {
      return (i_2)roboto_slab_thin$delegate.getValue();
   }
}
