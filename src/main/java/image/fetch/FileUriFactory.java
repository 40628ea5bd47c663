/*
 * Picks a fetcher for file URIs: the generic create casts its data to ImageUri, and the typed
 * create returns a FileUriFetcher only when UriTypes reports a file URI, otherwise null.
 */
package image.fetch;

import app.device.UriTypes;

import app.request.Options;

import imaging.ImageLoader;
import imaging.ImageUri;

public final class FileUriFactory implements FetcherFactory {

   public Fetcher create(ImageUri imageUri, Options options, ImageLoader imageLoader) {
      if (!UriTypes.isFileUri(imageUri)) {
         return null;
      }
      return new FileUriFetcher(imageUri, options);
   }

   @Override
   public Fetcher create(Object data, Options options, ImageLoader imageLoader) {
      return create((ImageUri) data, options, imageLoader);
   }
}
