/*
 * Runs a request for a Bitly URI through AsyncApiTask and, once it ends without an exception,
 * calls the optional deferred-deeplink callback so the deferred check can schedule itself again.
 */
package bitly;

import android.net.Uri;

public final class ApiRequestTask extends AsyncApiTask {
   public final BitlyListener callback;
   public final DeferredDeeplinkCallback deferredCallback;

   public ApiRequestTask(Uri uri, BitlyListener callback, String originalLink, String updatedLink, DeferredDeeplinkCallback deferredCb) {
      super(uri);
      this.callback = callback;
      this.deferredCallback = deferredCb;
   }

   public final void onPostExecute(Void result) {
      super.onPostExecute(result);
      DeferredDeeplinkCallback callback = this.deferredCallback;
      if (callback != null && !this.exceptionOccurred()) {
         callback.onPostExecute();
      }

   }
}
