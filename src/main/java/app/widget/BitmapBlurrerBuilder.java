/*
 * Creates a BitmapBlurrer for the given view with scale factor and blur radius both 0.2.
 */
package app.widget;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Builds a {@link BitmapBlurrer}
 */
public final class BitmapBlurrerBuilder {
   @NonNull
   public final View view;

   public BitmapBlurrerBuilder(@NonNull final View view) {
      this.view = view;
   }

   public BitmapBlurrer build() {
      final BitmapBlurrer bitmapBlurrer = new BitmapBlurrer();
      // The screenshot is shrunk to a fifth before blurring, e.g. 1080 pixels wide becomes 216.
      bitmapBlurrer.scaleFactor = 0.2f;
      bitmapBlurrer.radius = 0.2f;
      bitmapBlurrer.view = view;
      return bitmapBlurrer;
   }
}
