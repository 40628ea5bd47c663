/*
 * Exposes two string resources through static getters backed by Kotlin lazy holders held in static
 * fields. The first getter call loads the class, and its static block builds 100 holders once:
 * StringResources with 4 to 29, ComposeStringSource and StringResourceFactory2 each with 0 to 29,
 * and StringResourceFactory3 with 0 to 13. Only two holders are stored, and each getter asks its
 * own for the value, which is computed on that first request and cached for all later calls. The
 * other 98 are unreachable once the block ends, so their values are never computed.
 */
package app.resources.strings;

import app.resources.generated.Res;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.jetbrains.compose.resources.StringResource;

public abstract class LearnMoreStringsKt {
   /**
    * This is the only stored ComposeStringSource holder, built with 18. ComposeStringSource
    * receives each integer from 0 to 29 once in the block.
    */
   public static final Lazy learn_more$delegate;
   /**
    * Holds the holder built from StringResourceFactory2(10), the one stored among that class's
    * thirty holders.
    */
   public static final Lazy related_accessories_title$delegate;

   // Creates the lazy holder of every resource in this group; only the ones exposed below are kept.
   static {
      // AccessoriesStringsKt uses StringResources with 0 to 3 and this block uses it with 4 to 29,
      // so each integer for that class is used once across the two blocks.
      LazyKt.lazy(new StringResources(4));
      LazyKt.lazy(new StringResources(6));
      LazyKt.lazy(new StringResources(18));
      LazyKt.lazy(new ComposeStringSource(0));
      LazyKt.lazy(new ComposeStringSource(12));
      LazyKt.lazy(new ComposeStringSource(24));
      LazyKt.lazy(new StringResourceFactory2(6));
      LazyKt.lazy(new StringResourceFactory2(18));
      // StringResourceFactory3 gets 0 to 13 here and 14 to 29 in ProductReceiptStringsKt, which
      // splits its thirty integers between the two blocks.
      LazyKt.lazy(new StringResourceFactory3(0));
      LazyKt.lazy(new StringResourceFactory3(12));
      LazyKt.lazy(new StringResources(15));
      LazyKt.lazy(new StringResources(26));
      LazyKt.lazy(new ComposeStringSource(7));
      // Kotlin's default lazy is synchronized, so concurrent first callers of getLearn_more see
      // one computation. An initializer that throws leaves the holder without a value, and the
      // next call retries it.
      learn_more$delegate = LazyKt.lazy(new ComposeStringSource(18));
      LazyKt.lazy(new ComposeStringSource(29));
      related_accessories_title$delegate = LazyKt.lazy(new StringResourceFactory2(10));
      LazyKt.lazy(new StringResourceFactory2(21));
      LazyKt.lazy(new StringResourceFactory3(2));
      LazyKt.lazy(new StringResourceFactory3(13));
      LazyKt.lazy(new StringResources(5));
      LazyKt.lazy(new StringResources(7));
      LazyKt.lazy(new StringResources(8));
      LazyKt.lazy(new StringResources(9));
      LazyKt.lazy(new StringResources(10));
      LazyKt.lazy(new StringResources(11));
      LazyKt.lazy(new StringResources(12));
      LazyKt.lazy(new StringResources(13));
      LazyKt.lazy(new StringResources(14));
      LazyKt.lazy(new StringResources(16));
      LazyKt.lazy(new StringResources(17));
      LazyKt.lazy(new StringResources(19));
      LazyKt.lazy(new StringResources(20));
      LazyKt.lazy(new StringResources(21));
      LazyKt.lazy(new StringResources(22));
      LazyKt.lazy(new StringResources(23));
      LazyKt.lazy(new StringResources(24));
      LazyKt.lazy(new StringResources(25));
      LazyKt.lazy(new StringResources(27));
      LazyKt.lazy(new StringResources(28));
      LazyKt.lazy(new StringResources(29));
      LazyKt.lazy(new ComposeStringSource(1));
      LazyKt.lazy(new ComposeStringSource(2));
      LazyKt.lazy(new ComposeStringSource(3));
      LazyKt.lazy(new ComposeStringSource(4));
      LazyKt.lazy(new ComposeStringSource(5));
      LazyKt.lazy(new ComposeStringSource(6));
      LazyKt.lazy(new ComposeStringSource(8));
      LazyKt.lazy(new ComposeStringSource(9));
      LazyKt.lazy(new ComposeStringSource(10));
      LazyKt.lazy(new ComposeStringSource(11));
      LazyKt.lazy(new ComposeStringSource(13));
      LazyKt.lazy(new ComposeStringSource(14));
      LazyKt.lazy(new ComposeStringSource(15));
      LazyKt.lazy(new ComposeStringSource(16));
      LazyKt.lazy(new ComposeStringSource(17));
      LazyKt.lazy(new ComposeStringSource(19));
      LazyKt.lazy(new ComposeStringSource(20));
      LazyKt.lazy(new ComposeStringSource(21));
      LazyKt.lazy(new ComposeStringSource(22));
      LazyKt.lazy(new ComposeStringSource(23));
      LazyKt.lazy(new ComposeStringSource(25));
      LazyKt.lazy(new ComposeStringSource(26));
      LazyKt.lazy(new ComposeStringSource(27));
      LazyKt.lazy(new ComposeStringSource(28));
      LazyKt.lazy(new StringResourceFactory2(0));
      LazyKt.lazy(new StringResourceFactory2(1));
      LazyKt.lazy(new StringResourceFactory2(2));
      LazyKt.lazy(new StringResourceFactory2(3));
      LazyKt.lazy(new StringResourceFactory2(4));
      LazyKt.lazy(new StringResourceFactory2(5));
      LazyKt.lazy(new StringResourceFactory2(7));
      LazyKt.lazy(new StringResourceFactory2(8));
      LazyKt.lazy(new StringResourceFactory2(9));
      LazyKt.lazy(new StringResourceFactory2(11));
      LazyKt.lazy(new StringResourceFactory2(12));
      LazyKt.lazy(new StringResourceFactory2(13));
      LazyKt.lazy(new StringResourceFactory2(14));
      LazyKt.lazy(new StringResourceFactory2(15));
      LazyKt.lazy(new StringResourceFactory2(16));
      LazyKt.lazy(new StringResourceFactory2(17));
      LazyKt.lazy(new StringResourceFactory2(19));
      LazyKt.lazy(new StringResourceFactory2(20));
      LazyKt.lazy(new StringResourceFactory2(22));
      LazyKt.lazy(new StringResourceFactory2(23));
      LazyKt.lazy(new StringResourceFactory2(24));
      LazyKt.lazy(new StringResourceFactory2(25));
      LazyKt.lazy(new StringResourceFactory2(26));
      LazyKt.lazy(new StringResourceFactory2(27));
      LazyKt.lazy(new StringResourceFactory2(28));
      LazyKt.lazy(new StringResourceFactory2(29));
      LazyKt.lazy(new StringResourceFactory3(1));
      LazyKt.lazy(new StringResourceFactory3(3));
      LazyKt.lazy(new StringResourceFactory3(4));
      LazyKt.lazy(new StringResourceFactory3(5));
      LazyKt.lazy(new StringResourceFactory3(6));
      LazyKt.lazy(new StringResourceFactory3(7));
      LazyKt.lazy(new StringResourceFactory3(8));
      LazyKt.lazy(new StringResourceFactory3(9));
      LazyKt.lazy(new StringResourceFactory3(10));
      LazyKt.lazy(new StringResourceFactory3(11));
   }

   /**
    * The cast throws ClassCastException on the first call if the held value is not a StringResource. A null
    * value passes through.
    */
   public static final StringResource getLearn_more(Res.string strings) {
      // The first access to this class from either getter builds both stored holders and all the
      // discarded ones, but computes only the value that was asked for.
      return (StringResource)learn_more$delegate.getValue();
   }

   public static final StringResource getRelated_accessories_title(Res.string strings) {
      // On its first call this returns the value produced by StringResourceFactory2(10)'s
      // initializer. Every later call returns the same object while the class stays loaded.
      return (StringResource)related_accessories_title$delegate.getValue();
   }
}
