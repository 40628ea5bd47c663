/*
 * Deferred supplier for one image in the zip parts category. get calls the file store's download
 * with the stored id, timeout and token, then wraps the boolean result in a single-item
 * Observable. Nothing is downloaded until get is called, and each call downloads again.
 */
package app.download3;

import app.storage.ImageCategory;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Supplier;

public final class ZipPartsDownloadTask implements Supplier<ObservableSource<Boolean>> {
   public final ProductFileStore repository;
   public final String imageId;
   public final int timeoutSeconds;
   public final String token;

   public ZipPartsDownloadTask(ProductFileStore repository, String imageId, int timeoutSeconds, String token) {
      this.repository = repository;
      this.imageId = imageId;
      this.timeoutSeconds = timeoutSeconds;
      this.token = token;
   }

   @Override
   public final ObservableSource<Boolean> get() {
      String token = this.token;
      ImageCategory category = ImageCategory.ZIP_PARTS;
      return Observable.just(Boolean.valueOf(this.repository.downloadImage(this.imageId, category, this.timeoutSeconds, token)));
   }
}
