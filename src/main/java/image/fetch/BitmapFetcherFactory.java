/*
 * Builds a BitmapFetcher for any data and never returns null, unlike the URI factories. The
 * generic create casts to Bitmap, so other types throw ClassCastException.
 */
package image.fetch;

import android.graphics.Bitmap;

import app.request.Options;

import imaging.ImageLoader;

public final class BitmapFetcherFactory implements FetcherFactory {

   @Override
   public Fetcher create(Object data, Options options, ImageLoader imageLoader) {
      return create((Bitmap) data, options, imageLoader);
   }

   public Fetcher create(Bitmap bitmap, Options options, ImageLoader imageLoader) {
      return new BitmapFetcher(bitmap, options);
   }
}
