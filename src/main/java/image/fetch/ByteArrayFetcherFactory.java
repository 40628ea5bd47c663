/*
 * Casts generic data to byte[] and wraps it with the request options in a ByteArrayFetcher. A
 * non-array argument throws ClassCastException, and the result is never null.
 */
package image.fetch;

import app.request.Options;

import imaging.ImageLoader;

public final class ByteArrayFetcherFactory implements FetcherFactory {

   @Override
   public Fetcher create(Object data, Options options, ImageLoader imageLoader) {
      return create((byte[]) data, options, imageLoader);
   }

   public Fetcher create(byte[] bytes, Options options, ImageLoader imageLoader) {
      return new ByteArrayFetcher(bytes, options);
   }
}
