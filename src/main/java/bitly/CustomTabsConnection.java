/*
 * Once bound to the custom-tabs service, warms it up and asks it to preload the correlation URI.
 * One second later, CustomTabsFinishTask reports completion to the correlator.
 */
package bitly;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Handler;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public final class CustomTabsConnection extends CustomTabsServiceConnection {
   public final Uri uri;
   public final CorrelationFlow correlator;
   public CustomTabsClient session;

   public CustomTabsConnection(Uri uri, CorrelationFlow correlator) {
      this.uri = uri;
      this.correlator = correlator;
   }

   @Override
   public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
      this.session = customTabsClient;
      customTabsClient.warmup(0L);
      // If the service refuses a session, no preload happens and no finish task is posted.
      CustomTabsSession session = this.session.newSession(null);
      if (session != null) {
         session.mayLaunchUrl(this.uri, null, null);
         (new Handler()).postDelayed(new CustomTabsFinishTask(this), 1000L);
      }

   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
      // Only clears the stored client; CustomTabsFinishTask also calls it directly with a null
      // name.
      this.session = null;
   }
}
