/*
 * Exposes seven string resources through static getters, each backed by a Kotlin lazy holder kept
 * in a static field. The first call to any getter loads the class, and loading runs the static
 * block exactly once, building all the holders before the getter reads its own. A holder computes
 * its value on the first getValue and returns that cached object on later calls, so every caller
 * shares one instance per field. Holders not stored in a field are unreachable when the block
 * ends, so their values are never requested.
 */
package app.resources.strings;

import app.resources.generated.Res;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.jetbrains.compose.resources.StringResource;

/**
 * Holds only static members. Loading the class runs the static block, which builds 100 initializer
 * objects and passes each to LazyKt.lazy. Just seven of the results are stored.
 */
public abstract class AccessoriesStringsKt {
   /**
    * Each of the seven fields is assigned once in the static block. LazyKt.lazy returns a holder
    * object, so none of them is null once the class has loaded, though the value inside may not
    * have been computed yet.
    */
   public static final Lazy accessories_tab_description$delegate;
   public static final Lazy accessories_tab_message$delegate;
   public static final Lazy accessories_title$delegate;
   public static final Lazy common_cancel_button$delegate;
   public static final Lazy common_error_loading_title$delegate;
   public static final Lazy common_error_try_again_text$delegate;
   public static final Lazy common_ok_button$delegate;

   // Creates the lazy holder of every resource in this group; only the ones exposed below are kept.
   static {
      // Each stored field keeps the one holder built on its own line. What a field yields
      // therefore depends on the class and integer passed there, not on where the line sits in the
      // block.
      accessories_tab_description$delegate = LazyKt.lazy(new StringResourceLoader(5));
      // This is the only stored holder from ResourceItemFactory, whose six holders here use 24 to
      // 29. The other six stored fields all come from StringResourceLoader.
      accessories_tab_message$delegate = LazyKt.lazy(new ResourceItemFactory(27));
      accessories_title$delegate = LazyKt.lazy(new StringResourceLoader(9));
      // The returned holder is discarded, so no code can call its getValue. The initializer object
      // is constructed, but the holder never invokes it.
      LazyKt.lazy(new StringResourceLoader(21));
      LazyKt.lazy(new StringResourceFactory(3));
      LazyKt.lazy(new StringResourceFactory(15));
      LazyKt.lazy(new StringResourceFactory(27));
      LazyKt.lazy(new StringResourceSupplier(9));
      LazyKt.lazy(new StringResourceSupplier(21));
      LazyKt.lazy(new ResourceItemFactory(24));
      LazyKt.lazy(new StringResourceLoader(16));
      LazyKt.lazy(new StringResourceLoader(27));
      LazyKt.lazy(new StringResourceFactory(8));
      LazyKt.lazy(new StringResourceFactory(19));
      LazyKt.lazy(new StringResourceSupplier(0));
      LazyKt.lazy(new StringResourceSupplier(11));
      LazyKt.lazy(new StringResourceSupplier(22));
      LazyKt.lazy(new StringResources(3));
      LazyKt.lazy(new ResourceItemFactory(25));
      LazyKt.lazy(new ResourceItemFactory(26));
      LazyKt.lazy(new ResourceItemFactory(28));
      LazyKt.lazy(new ResourceItemFactory(29));
      // StringResourceLoader receives each integer from 0 to 29 once in this block, and the stored
      // ones are 0, 5, 9, 12, 15 and 25.
      common_cancel_button$delegate = LazyKt.lazy(new StringResourceLoader(0));
      LazyKt.lazy(new StringResourceLoader(1));
      LazyKt.lazy(new StringResourceLoader(2));
      LazyKt.lazy(new StringResourceLoader(3));
      LazyKt.lazy(new StringResourceLoader(4));
      LazyKt.lazy(new StringResourceLoader(6));
      LazyKt.lazy(new StringResourceLoader(7));
      LazyKt.lazy(new StringResourceLoader(8));
      LazyKt.lazy(new StringResourceLoader(10));
      LazyKt.lazy(new StringResourceLoader(11));
      common_error_loading_title$delegate = LazyKt.lazy(new StringResourceLoader(12));
      LazyKt.lazy(new StringResourceLoader(13));
      LazyKt.lazy(new StringResourceLoader(14));
      common_error_try_again_text$delegate = LazyKt.lazy(new StringResourceLoader(15));
      LazyKt.lazy(new StringResourceLoader(17));
      LazyKt.lazy(new StringResourceLoader(18));
      LazyKt.lazy(new StringResourceLoader(19));
      LazyKt.lazy(new StringResourceLoader(20));
      LazyKt.lazy(new StringResourceLoader(22));
      LazyKt.lazy(new StringResourceLoader(23));
      LazyKt.lazy(new StringResourceLoader(24));
      common_ok_button$delegate = LazyKt.lazy(new StringResourceLoader(25));
      LazyKt.lazy(new StringResourceLoader(26));
      LazyKt.lazy(new StringResourceLoader(28));
      LazyKt.lazy(new StringResourceLoader(29));
      // StringResourceFactory and StringResourceSupplier likewise get each of 0 to 29 once, and
      // none of their sixty holders is stored in a field.
      LazyKt.lazy(new StringResourceFactory(0));
      LazyKt.lazy(new StringResourceFactory(1));
      LazyKt.lazy(new StringResourceFactory(2));
      LazyKt.lazy(new StringResourceFactory(4));
      LazyKt.lazy(new StringResourceFactory(5));
      LazyKt.lazy(new StringResourceFactory(6));
      LazyKt.lazy(new StringResourceFactory(7));
      LazyKt.lazy(new StringResourceFactory(9));
      LazyKt.lazy(new StringResourceFactory(10));
      LazyKt.lazy(new StringResourceFactory(11));
      LazyKt.lazy(new StringResourceFactory(12));
      LazyKt.lazy(new StringResourceFactory(13));
      LazyKt.lazy(new StringResourceFactory(14));
      LazyKt.lazy(new StringResourceFactory(16));
      LazyKt.lazy(new StringResourceFactory(17));
      LazyKt.lazy(new StringResourceFactory(18));
      LazyKt.lazy(new StringResourceFactory(20));
      LazyKt.lazy(new StringResourceFactory(21));
      LazyKt.lazy(new StringResourceFactory(22));
      LazyKt.lazy(new StringResourceFactory(23));
      LazyKt.lazy(new StringResourceFactory(24));
      LazyKt.lazy(new StringResourceFactory(25));
      LazyKt.lazy(new StringResourceFactory(26));
      LazyKt.lazy(new StringResourceFactory(28));
      LazyKt.lazy(new StringResourceFactory(29));
      LazyKt.lazy(new StringResourceSupplier(1));
      LazyKt.lazy(new StringResourceSupplier(2));
      LazyKt.lazy(new StringResourceSupplier(3));
      LazyKt.lazy(new StringResourceSupplier(4));
      LazyKt.lazy(new StringResourceSupplier(5));
      LazyKt.lazy(new StringResourceSupplier(6));
      LazyKt.lazy(new StringResourceSupplier(7));
      LazyKt.lazy(new StringResourceSupplier(8));
      LazyKt.lazy(new StringResourceSupplier(10));
      LazyKt.lazy(new StringResourceSupplier(12));
      LazyKt.lazy(new StringResourceSupplier(13));
      LazyKt.lazy(new StringResourceSupplier(14));
      LazyKt.lazy(new StringResourceSupplier(15));
      LazyKt.lazy(new StringResourceSupplier(16));
      LazyKt.lazy(new StringResourceSupplier(17));
      LazyKt.lazy(new StringResourceSupplier(18));
      LazyKt.lazy(new StringResourceSupplier(19));
      LazyKt.lazy(new StringResourceSupplier(20));
      LazyKt.lazy(new StringResourceSupplier(23));
      LazyKt.lazy(new StringResourceSupplier(24));
      LazyKt.lazy(new StringResourceSupplier(25));
      LazyKt.lazy(new StringResourceSupplier(26));
      LazyKt.lazy(new StringResourceSupplier(27));
      LazyKt.lazy(new StringResourceSupplier(28));
      LazyKt.lazy(new StringResourceSupplier(29));
      // StringResources is used here only with 0 to 3, and LearnMoreStringsKt uses it with 4 to
      // 29, so no integer repeats for that class across the two blocks.
      LazyKt.lazy(new StringResources(0));
      LazyKt.lazy(new StringResources(1));
      LazyKt.lazy(new StringResources(2));
   }

   /**
    * The cast throws ClassCastException on the first call if the held value is not a StringResource. A null
    * value passes through. Every getter below follows the same pattern.
    */
   public static final StringResource getAccessories_tab_description(Res.string strings) {
      // Kotlin's default lazy is synchronized, so concurrent first calls compute the value only
      // once. If the initializer throws, nothing is cached and the next call tries again.
      return (StringResource)accessories_tab_description$delegate.getValue();
   }

   public static final StringResource getAccessories_tab_message(Res.string strings) {
      return (StringResource)accessories_tab_message$delegate.getValue();
   }

   public static final StringResource getAccessories_title(Res.string strings) {
      // For example, a first call here makes the holder invoke StringResourceLoader(9) and cache
      // its result. A second call returns that same object without invoking the initializer again.
      return (StringResource)accessories_title$delegate.getValue();
   }

   public static final StringResource getCommon_cancel_button(Res.string strings) {
      return (StringResource)common_cancel_button$delegate.getValue();
   }

   public static final StringResource getCommon_error_loading_title(Res.string strings) {
      return (StringResource)common_error_loading_title$delegate.getValue();
   }

   public static final StringResource getCommon_error_try_again_text(Res.string strings) {
      return (StringResource)common_error_try_again_text$delegate.getValue();
   }

   /**
    * Reads the holder built from StringResourceLoader(25). Like every getter here, it runs the
    * static block only if no other member has loaded the class yet.
    */
   public static final StringResource getCommon_ok_button(Res.string strings) {
      return (StringResource)common_ok_button$delegate.getValue();
   }
}
