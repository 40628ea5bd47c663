/*
 * Runs one deferred-deeplink request for the device registered in BitlyClient and routes responses
 * through ForwardingListener. After a request without an exception, DeferredDeeplinkCallback
 * schedules the next run with a longer delay.
 */
package bitly;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

public final class DeferredDeeplinkTask implements Runnable {
   public final SharedPreferences prefs;
   public final boolean checkDeeplink;
   public final Context context;
   public final int delay;

   public DeferredDeeplinkTask(SharedPreferences prefs, boolean checkDeeplink, Context context, int delay) {
      this.prefs = prefs;
      this.checkDeeplink = checkDeeplink;
      this.context = context;
      this.delay = delay;
   }

   @Override
   public final void run() {
      Log.d("BitlySDK", "Bitly SDK deeplink call started");
      BitlyClient bitly = BitlyClient.instance;
      // appId and deviceId come from BitlyClient.instance, so initialize must have set them before
      // this runs.
      Uri requestUri = Uri.parse(BitlyClient.baseUrl() + "sdk/deeplinks/deferred").buildUpon().appendQueryParameter("app_id", bitly.appId).appendQueryParameter("device_id", bitly.deviceId).appendQueryParameter("device_id_type", "android").build();
      ForwardingListener listener = new ForwardingListener(this);
      DeferredDeeplinkCallback callback = new DeferredDeeplinkCallback(this);
      (new ApiRequestTask(requestUri, listener, null, null, callback)).executeSafely();
   }
}
