/*
 * Turns a bitmap already in memory into a fetch result without decoding. fetch wraps it in a
 * BitmapDrawable tied to the request context's resources, converts that to an Image and reports
 * the source as MEMORY.
 */
package image.fetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.request.Options;

import decode.DataSource;

import coroutines.Continuation;

import imaging.Image;
import imaging.ImageUtils;

public final class BitmapFetcher implements Fetcher {
   public final Bitmap bitmap;

   public final Options options;

   public BitmapFetcher(Bitmap bitmap, Options options) {
      this.bitmap = bitmap;
      this.options = options;
   }

   @Override
   public Object fetch(Continuation<? super FetchResult> continuation) {
      Image image = ImageUtils.asImage(new BitmapDrawable(this.options.getContext().getResources(), this.bitmap));
      return new ImageFetchResult(image, false, DataSource.MEMORY);
   }
}
