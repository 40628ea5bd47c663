/*
 * Builds the correlate URL from the client's base URL with the app id, device id and device-type
 * query parameters, and tracks the page load so that the handler gets onCorrelate(true) once per
 * load. onPageStarted clears the finished flag; onPageFinished sets it and ignores repeated finish
 * events until the next start.
 */
package bitly;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Ties this device to earlier link clicks by loading Bitly's correlation page once; tells the handler when done.
 */
public final class CorrelationFlow {
   public Context context;
   public SharedPreferences prefs;
   public CorrelationCompleteHandler completeHandler;
   private boolean finished;

   public Uri buildCorrelationUri(String appId, String deviceId) {
      return Uri.parse(BitlyClient.baseUrl() + "sdk/correlate").buildUpon().appendQueryParameter("app_id", appId).appendQueryParameter("device_id", deviceId).appendQueryParameter("device_id_type", "android").build();
   }

   public void onPageStarted() {
      this.finished = false;
   }

   public synchronized void onPageFinished() {
      if (this.finished) {
         return;
      }
      this.finished = true;
      if (this.completeHandler != null) {
         this.completeHandler.onCorrelate(true);
      }
   }
}
