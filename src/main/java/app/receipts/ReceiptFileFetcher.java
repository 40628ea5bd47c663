/*
 * Looks up a stored receipt image by folder id and file id and returns it wrapped in a
 * ResultWrapper. The folder name is the folder id followed by the receipt category path, and the
 * file name is the file id plus .jpg. Any throwable from the lookup becomes a failure result
 * instead of propagating.
 */
package app.receipts;

import app.download3.DisclaimerFileSource;
import app.download3.ProductFileStore;

import coroutines.Continuation;

import images.ImageCategory;

import lang.ResultKt;
import lang.ResultWrapper;

public final class ReceiptFileFetcher implements GuideDownloader {
  public final DisclaimerFileSource fileStore;

  public ReceiptFileFetcher(DisclaimerFileSource disclaimerFileSource) {
    this.fileStore = disclaimerFileSource;
  }

  public Object invoke_0E7RQCE(int folderId, long fileId, Continuation<? super ResultWrapper> continuation) {
    try {
      int companionId = ResultWrapper.COMPANION_ID;
      DisclaimerFileSource fileSource = this.fileStore;
      String folder = folderId + ImageCategory.RECEIPT.getPath();
      String fileName = fileId + ".jpg";
      return ResultWrapper.constructor_impl(((ProductFileStore) fileSource).getFile(folder, fileName));
    } catch (Throwable error) {
      int companionId = ResultWrapper.COMPANION_ID;
      return ResultWrapper.constructor_impl(ResultKt.createFailure(error));
    }
  }
}
