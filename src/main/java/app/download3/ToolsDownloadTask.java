/*
 * Deferred supplier that downloads one image in the tools category through the file store and
 * emits the boolean result as a single item. No token is passed. The download runs when get is
 * called, not at construction, and runs again on each call.
 */
package app.download3;

import app.storage.ImageCategory;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Supplier;

public final class ToolsDownloadTask implements Supplier<ObservableSource<Boolean>> {
   public final ProductFileStore repository;
   public final String imageId;
   public final int timeoutSeconds;

   public ToolsDownloadTask(ProductFileStore repository, String imageId, int timeoutSeconds) {
      this.repository = repository;
      this.imageId = imageId;
      this.timeoutSeconds = timeoutSeconds;
   }

   @Override
   public final ObservableSource<Boolean> get() {
      ImageCategory category = ImageCategory.TOOLS;
      return Observable.just(Boolean.valueOf(this.repository.downloadImage(this.imageId, category, this.timeoutSeconds, null)));
   }
}
