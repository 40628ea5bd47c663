/*
 * Casts generic request data to ByteBuffer and always returns a new ByteBufferFetcher for it, so
 * other data types fail with ClassCastException instead of yielding null.
 */
package image.fetch;

import app.request.Options;

import imaging.ImageLoader;

import java.nio.ByteBuffer;

public final class ByteBufferFetcherFactory implements FetcherFactory {

   @Override
   public Fetcher create(Object data, Options options, ImageLoader imageLoader) {
      return create((ByteBuffer) data, options, imageLoader);
   }

   public Fetcher create(ByteBuffer byteBuffer, Options options, ImageLoader imageLoader) {
      return new ByteBufferFetcher(byteBuffer, options);
   }
}
