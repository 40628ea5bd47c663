/*
 * A LinearSmoothScroller whose speed and direction both come from a SmoothScrollLayoutManager.
 */
package app.widget;

import android.content.Context;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.galvelio.mobile.widget.SmoothScrollLayoutManager;

public final class SmoothScroller extends LinearSmoothScroller {
   @NonNull
   public final SmoothScrollLayoutManager layoutManager;

   public SmoothScroller(@NonNull SmoothScrollLayoutManager layoutManager, Context context) {
      super(context);
      this.layoutManager = layoutManager;
   }

   @Override
   public float calculateSpeedPerPixel(android.util.DisplayMetrics displayMetrics) {
      // Milliseconds per pixel: millisecondsPerInch 100 at 400 dpi gives 0.25, so a larger setting
      // scrolls slower.
      return layoutManager.millisecondsPerInch / (float) displayMetrics.densityDpi;
   }

   @Nullable
   @Override
   public PointF computeScrollVectorForPosition(final int index) {
      // The layout manager decides which way to scroll toward the target index.
      return layoutManager.computeScrollVectorForPosition(index);
   }
}
