/*
 * Watches the hidden correlation WebView and reports page start and finish to the CorrelationFlow.
 * When a custom-tabs package was found at construction, a finished page instead hands the same URI
 * to a custom-tabs session, whose delayed task reports the finish later.
 */
package bitly;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsClient;

public final class CorrelationWebViewClient extends WebViewClient {
   public final CorrelationFlow correlator;
   public final String userAgent;
   public final Context context;
   public final Uri uri;

   public CorrelationWebViewClient(CorrelationFlow correlator, String userAgent, Context context, Uri uri) {
      this.correlator = correlator;
      this.userAgent = userAgent;
      this.context = context;
      this.uri = uri;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Drops the static WebView reference once the page is done, so it is no longer held there.
      BitlyUtils.webView = null;
      if (this.userAgent != null) {
         Context context = this.context;
         // The package is looked up again; if none is found now, the correlator is never told the
         // page finished.
         String userAgent = BitlyUtils.customTabsPackage(context);
         if (userAgent == null) {
            return;
         }

         CustomTabsConnection connection = new CustomTabsConnection(this.uri, this.correlator);
         CustomTabsClient.bindCustomTabsService(context, userAgent, connection);
      } else {
         this.correlator.onPageFinished();
      }

   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      this.correlator.onPageStarted();
   }
}
