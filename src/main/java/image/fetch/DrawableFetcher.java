/*
 * Turns an in-memory Drawable into a fetch result. Vector drawables are drawn into a bitmap using
 * the request's bitmap config, size, scale and precision, then rewrapped as a BitmapDrawable;
 * other drawables pass through unchanged. Either way the result is marked MEMORY, and its second
 * flag records whether that rasterization happened.
 */
package image.fetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.device.DrawableConverter;
import app.device.ImageTypes;

import app.request.Options;
import app.request.RequestExtras;

import app.ui.size.Precision;

import decode.DataSource;

import coroutines.Continuation;

import imaging.Image;
import imaging.ImageUtils;

public final class DrawableFetcher implements Fetcher {
   public final Drawable drawable;

   public final Options options;

   public DrawableFetcher(Drawable drawable, Options options) {
      this.drawable = drawable;
      this.options = options;
   }

   @Override
   public Object fetch(Continuation<? super FetchResult> continuation) {
      boolean isVector = ImageTypes.isVector(this.drawable);
      Drawable drawable = this.drawable;
      Image image;
      // Only Precision.INEXACT passes true as the converter's last argument; every other precision
      // passes false.
      if (isVector) {
         // Vector drawables are rasterized to a bitmap matching the request's size and scale.
         Bitmap bitmap = DrawableConverter.INSTANCE.convertToBitmap(drawable, RequestExtras.getBitmapConfig(this.options), this.options.getSize(), this.options.getScale(), this.options.getPrecision() == Precision.INEXACT);
         drawable = new BitmapDrawable(this.options.getContext().getResources(), bitmap);
      }
      image = ImageUtils.asImage(drawable);
      // isVector doubles as the result flag, so it is true exactly when the drawable was
      // rasterized above.
      return new ImageFetchResult(image, isVector, DataSource.MEMORY);
   }
}
