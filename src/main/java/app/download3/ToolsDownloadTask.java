package app.download3;

import app.images.ImageCategory;

import app.rx.Observable;

import java.util.concurrent.Callable;

/**
 * Downloads a TOOLS image only when call runs, not when the task is created.
 */
public final class ToolsDownloadTask implements Callable {
   public final ProductFileStore repository;
   public final String imageId;
   public final int timeoutSeconds;

   public ToolsDownloadTask(ProductFileStore repository, String imageId, int timeoutSeconds) {
      this.repository = repository;
      this.imageId = imageId;
      this.timeoutSeconds = timeoutSeconds;
   }

   @Override
   public final Object call() {
      ImageCategory category = ImageCategory.TOOLS;
      // No token is passed for tool images, unlike the ZIP_PARTS task.
      return Observable.just(Boolean.valueOf(this.repository.downloadImage(this.imageId, category, this.timeoutSeconds, null)));
   }
}
