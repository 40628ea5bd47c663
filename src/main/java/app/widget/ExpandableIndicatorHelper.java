/*
 * onInit inflates the indicator layout into the given ExpandableItemIndicator and keeps its image
 * view; setExpandedState must come after onInit, since before it indicatorImage is null and the
 * call throws NullPointerException. Animated changes swap in a transition drawable and start it,
 * while others set the end-state chevron directly.
 */
package app.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.ExpandableItemIndicator;

/**
 * Inflates and updates the chevron of an {@link ExpandableItemIndicator}
 */
public final class ExpandableIndicatorHelper {
   public AppCompatImageView indicatorImage;

   public void onInit(@NonNull final Context context,
               @Nullable final AttributeSet attrs,
               int defStyleAttr,
               @NonNull final ExpandableItemIndicator view) {
      final View root = LayoutInflater.from(context)
         .inflate(R.layout.widget_expandable_item_indicator, view, true);

      indicatorImage = root.findViewById(R.id.image_view);
   }

   public void setExpandedState(boolean isExpanded, boolean animate) {
      if (animate) {
         // Animate the chevron
         int drawableResId = isExpanded ? R.drawable.ic_expand_more_to_expand_less : R.drawable.ic_expand_less_to_expand_more;

         // These transition drawables must implement Animatable, or the cast below throws
         // ClassCastException.
         indicatorImage.setImageResource(drawableResId);
         ((Animatable) indicatorImage.getDrawable()).start();
      } else {
         // Don't animate, just apply the final chevron
         int drawableResId = isExpanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more;
         indicatorImage.setImageResource(drawableResId);
      }
   }
}
