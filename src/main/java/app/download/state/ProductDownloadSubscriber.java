/*
 * Supplies two start-up actions for a product download worker as reactive subscribe callbacks. The
 * completable action deletes the worker's file directory for its file key and then completes. The
 * single action reads the product id and the integration id from the worker's input data, stores a
 * PendingDownloadState on the worker, sends a started state and emits the pair. If either value is
 * missing, it logs and emits a DownloadStorageError instead.
 */
package app.download.state;

import android.util.Log;

import app.analytics3.PreferenceExtensionsKt;
import app.crashreport.BiltLogger2;
import app.crashreport.BiltLoggers;
import app.download3.DisclaimerFileSource;
import app.download3.ProductFileStore;

import com.galvelio.mobile.service.download.ProductDownloadWorker;

import completables.CompletableSubscriber;

import download.error.DownloadStorageError;

import lang.Tuples;

import reactive.CompletableEmitter;
import reactive.CompletableOnSubscribe;
import reactive.SingleEmitter;
import reactive.SingleOnSubscribe;

import singles.SingleSubscriber;

public final class ProductDownloadSubscriber implements SingleOnSubscribe, CompletableOnSubscribe {
  public final ProductDownloadWorker worker;

  public ProductDownloadSubscriber(ProductDownloadWorker productDownloadWorker) {
    this.worker = productDownloadWorker;
  }

  @Override // CompletableOnSubscribe
  public void subscribe(CompletableEmitter emitter) {
    int unsetValue = ProductDownloadWorker.UNSET_VALUE;
    DisclaimerFileSource productStorage = this.worker.getFileStorage();
    DisclaimerFileSource productStorage2 = this.worker.getFileStorage();
    String str = this.worker.fileKey;
    ((ProductFileStore) productStorage).deleteFile(((ProductFileStore) productStorage2).getFileDir(str));
    Log.w("!@#", "files cleared");
    ((CompletableSubscriber) emitter).onComplete();
  }

  @Override // SingleOnSubscribe
  public void subscribe(SingleEmitter emitter) {
    int unsetValue = ProductDownloadWorker.UNSET_VALUE;
    ProductDownloadWorker productDownloadWorker = this.worker;
    Integer intOrNull = PreferenceExtensionsKt.getIntOrNull(productDownloadWorker.getInputData(), "DATA_KEY_DOWNLOAD_PRODUCT_ID");
    String string = productDownloadWorker.getInputData().getString("DATA_KEY_DOWNLOAD_PRODUCT_INTEGRATION_ID");
    // A missing integration id is treated like an empty one, so the single check below rejects it
    // together with a missing product id.
    if (string == null) {
      string = "";
    }
    // The code proceeds only when the product id is present and the integration id has at least
    // one character.
    if ((intOrNull == null || string.length() <= 0 ? 0 : 1) != 0) {
      // The pending state is stored on the worker and the started state is sent before success is
      // emitted, so both are done by the time the subscriber receives the pair.
      ProductDownloadWorker productDownloadWorker2 = this.worker;
      (productDownloadWorker2.pendingState = new PendingDownloadState(productDownloadWorker2, intOrNull.intValue())).sendDownloadStartedState();
      ((SingleSubscriber) emitter).onSuccess(Tuples.to(intOrNull, string));
      return;
    }
    ((BiltLogger2) BiltLoggers.getBiltLogger()).e("ProductId can't be null!", new DownloadStorageError());
    ((SingleSubscriber) emitter).onError(new DownloadStorageError());
  }
}
