/*
 * Picks a fetcher for asset image URIs: the generic create casts its data to ImageUri, and the
 * typed create returns an AssetUriFetcher for asset URIs and null for any other URI.
 */
package image.fetch;

import app.device.ImageTypes;

import app.request.Options;

import imaging.ImageLoader;
import imaging.ImageUri;

public final class AssetUriFactory implements FetcherFactory {

   public Fetcher create(ImageUri imageUri, Options options, ImageLoader imageLoader) {
      if (!ImageTypes.isAssetUri(imageUri)) {
         return null;
      }
      return new AssetUriFetcher(imageUri, options);
   }

   @Override
   public Fetcher create(Object data, Options options, ImageLoader imageLoader) {
      return create((ImageUri) data, options, imageLoader);
   }
}
