package app.widget;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Every page should be rendered with an alpha value of 0.5.
 * The selected item will have an alpha value of 1.
 */
public final class FadePageTransformer implements androidx.viewpager.widget.ViewPager.PageTransformer {
   @Override
   public void transformPage(@NonNull View view, float position) {
      // Net effect: only positions in [0,1] get full alpha; every other page, including one
      // leaving left, gets 0.5.
      if (position < -1) { // [-Infinity,-1)
         // This page is way off-screen to the left.
         view.setAlpha(0.5f);
      } else if (position <= 1) { // [-1,1]
         if (position < 0) { // [-1,0)
            // This page is moving out to the left
            view.setAlpha(0.5f);
         } else { // [0,1]
            // This page is moving in from the right
            view.setAlpha(1);
         }
      } else { // (1, +Infinity]
         // This page is way off-screen to the right.
         view.setAlpha(0.5f);
      }
   }
}
