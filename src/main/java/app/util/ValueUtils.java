/*
 * Small static helpers that build strings, mix ints into hash values, and forward single calls to
 * UI, indexing and drawing objects. The concat methods start a new StringBuilder from the prefix.
 * The append methods write into a caller's builder and return its whole text. The newBuilder
 * methods return the builder for more appends. No state is shared between calls.
 */
package app.util;

import androidx.fragment.app.q0_2;
import androidx.recyclerview.widget.RecyclerView;

import contact.ContactInfoFragment;

import drawing.DrawScope;

import indexing.Indexer;

import language.Language;

import layout.Arrangement;

import source.Source;

import tracking.Tracker;

// Shared string-building and hashing helpers.
public abstract class ValueUtils {
   /**
    * Tracker.track runs only for a non-null value, and the value itself is not passed on.
    */
   public static void consumeIfPresent(Object value) {
      if (value != null) {
         Tracker.track();
      }
   }

   public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
   }

   /**
    * Multiplies before dividing, using truncating int division. Example: 7, 3, 2, 1 gives 21 / 2 =
    * 10, plus 1 is 11. A zero divisor throws ArithmeticException, and a large product wraps.
    */
   public static int computeScaled(int value, int multiplier, int divisor, int offset) {
      return value * multiplier / divisor + offset;
   }

   /**
    * Example: seed 0, text a (hash 97) and multiplier 31 give 3007.
    */
   public static int hashWithString(int seed, int multiplier, String text) {
      return (seed + text.hashCode()) * multiplier;
   }

   public static int hashLong(long value, int seed, int multiplier) {
      return (seed + ContactInfoFragment.hashCode_impl(value)) * multiplier;
   }

   /**
    * Reads the aggregate child-kind set from the head of the node chain only.
    */
   public static int aggregateChildKinds(Arrangement node) {
      return node.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release();
   }

   /**
    * The new Language is registered with the indexer before it is returned.
    */
   public static Language createPrimaryType(Source source, Indexer indexer) {
      Language language = new Language(source);
      indexer.indexPrimaryType(language);
      return language;
   }

   public static ClassCastException newClassCastException(Object value) {
      // getClass makes a null value throw NullPointerException instead of returning an exception.
      value.getClass();
      return new ClassCastException();
   }

   /**
    * The prefix comes first despite the parameter order: 5 with prefix n= gives n=5.
    */
   public static String concatIntString(int value, String prefix) {
      return new StringBuilder(prefix).append(value).toString();
   }

   public static String concatIntStrings(int value, String prefix, String suffix) {
      return new StringBuilder(prefix).append(value).append(suffix).toString();
   }

   /**
    * Returns the builder's full text, including anything already in it, and leaves the builder
    * extended.
    */
   public static String appendIntAndString(int value, String suffix, StringBuilder builder) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static String appendLongAndString(long value, String suffix, StringBuilder builder) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
      builder.append(view.exceptionLabel());
      return builder.toString();
   }

   public static String concatClass(Class type, String prefix) {
      return new StringBuilder(prefix).append(type).toString();
   }

   public static String concatObject(Object value, String prefix) {
      return new StringBuilder(prefix).append(value).toString();
   }

   public static String concatStringIntChar(String prefix, int value, char suffix) {
      return new StringBuilder(prefix).append(value).append(suffix).toString();
   }

   public static String concatFragment(String prefix, q0_2 fragment, String suffix) {
      return new StringBuilder(prefix).append(fragment).append(suffix).toString();
   }

   public static String concatTwo(String first, String second) {
      return new StringBuilder(first).append(second).toString();
   }

   public static String concatThree(String first, String second, String third) {
      return new StringBuilder(first).append(second).append(third).toString();
   }

   public static String concatFour(String first, String second, String third, String fourth) {
      return new StringBuilder(first).append(second).append(third).append(fourth).toString();
   }

   public static String appendStringChar(StringBuilder builder, String text, char suffix) {
      builder.append(text);
      builder.append(suffix);
      return builder.toString();
   }

   public static String appendTwo(StringBuilder builder, String first, String second) {
      builder.append(first);
      builder.append(second);
      return builder.toString();
   }

   public static String appendThree(StringBuilder builder, String first, String second, String third) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      return builder.toString();
   }

   /**
    * Writes true or false before the suffix, even though the suffix is the earlier parameter.
    */
   public static String appendBoolean(StringBuilder builder, String suffix, boolean value) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static StringBuilder newBuilderIntStrings(int value, String prefix, String suffix) {
      return new StringBuilder(prefix).append(value).append(suffix);
   }

   /**
    * The output order is first, second, third, value, suffix, which is not the parameter order.
    */
   public static StringBuilder newBuilderMixed(int value, String first, String second, String third, String suffix) {
      return new StringBuilder(first).append(second).append(third).append(value).append(suffix);
   }

   public static StringBuilder newBuilderTwo(String first, String second) {
      return new StringBuilder().append(first).append(second);
   }

   /**
    * Pops the canvas state first and then sets the scope size, in that order.
    */
   public static void restoreCanvasAndSize(DrawScope drawScope, long size) {
      drawScope.getCanvas().restore();
      drawScope.setSize_uvyYCjk(size);
   }
}
