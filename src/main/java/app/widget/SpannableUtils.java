/*
 * Builds styled text with a leading icon, a highlighted keyword, or both. The icon methods prefix
 * two spaces and place an ImageSpan over the first one, so the icon takes that space and the
 * second keeps a gap before the text. The highlight method colours and styles the first
 * case-insensitive match of the keyword and leaves the text plain when there is no match.
 */
package app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.galvelio.mobile.R;

public abstract class SpannableUtils {

   @NonNull
   public static SpannableStringBuilder getLockSpannable(Context context, final String text, final int resourceId) {
      final ImageSpan icon = new ImageSpan(context, resourceId, ImageSpan.ALIGN_BOTTOM);
      final SpannableStringBuilder result = new SpannableStringBuilder("  " + text);
      result.setSpan(icon, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      return result;
   }

   @NonNull
   public static SpannableStringBuilder highlightStringWithImageSansBold(Context context,
                                                                         final String sectionTitle,
                                                                         final String keyword,
                                                                         final int resId) {
      final ImageSpan icon = new ImageSpan(context, resId, ImageSpan.ALIGN_BOTTOM);
      // The keyword is searched within the prefixed title, so match indices include the two
      // leading spaces.
      final SpannableStringBuilder span = subStringOpenSansBold("  " + sectionTitle, keyword, context);
      span.setSpan(icon, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

      return span;
   }

   /**
    * For highlighting the tokens
    */
   @NonNull
   public static SpannableStringBuilder subStringOpenSansBold(
      final String sectionTitle,
      final String keyword,
      Context context) {
      final Typeface tfSemiBold = ResourcesCompat.getFont(context, R.font.open_sans_bold);
      final SpannableStringBuilder builder = new SpannableStringBuilder(sectionTitle);
      final ForegroundColorSpan textColor = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_item_collapsed_search_title_substring));

      // Both strings are lower-cased for matching and the index is applied to the original title:
      // "Hammer Drill" with keyword "drill" gives 7 to 12.
      final int startIndex = sectionTitle.toLowerCase().indexOf(keyword.toLowerCase());

      if (startIndex != -1) {
         final int stopIndex = startIndex + keyword.length();
         builder.setSpan(textColor, startIndex, stopIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
         builder.setSpan(tfSemiBold, startIndex, stopIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      }

      return builder;
   }
}
