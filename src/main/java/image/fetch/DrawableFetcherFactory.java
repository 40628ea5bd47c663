/*
 * Casts generic data to Drawable and always returns a DrawableFetcher with the request options.
 * The vector check happens later, in fetch, not here.
 */
package image.fetch;

import android.graphics.drawable.Drawable;

import app.request.Options;

import imaging.ImageLoader;

public final class DrawableFetcherFactory implements FetcherFactory {

   @Override
   public Fetcher create(Object data, Options options, ImageLoader imageLoader) {
      return create((Drawable) data, options, imageLoader);
   }

   public Fetcher create(Drawable drawable, Options options, ImageLoader imageLoader) {
      return new DrawableFetcher(drawable, options);
   }
}
