package bitly;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Handler;

import t.q_2;
import t.x_2;
import t.y_2;

public final class CustomTabsConnection extends x_2 {
   public final Uri uri;
   public final CorrelationFlow correlator;
   public q_2 session;

   public CustomTabsConnection(Uri uri, CorrelationFlow correlator) {
      this.uri = uri;
      this.correlator = correlator;
   }

   @Override
   public void onCustomTabsServiceConnected(ComponentName componentName, q_2 customTabsClient) {
      this.session = customTabsClient;
      customTabsClient.warmup(0L);
      y_2 session = this.session.newSession(null);
      // The finish task is posted, 1000 ms later on the calling thread's Looper, only when
      // newSession returns a session.
      if (session != null) {
         session.mayLaunchUrl(this.uri, null, null);
         (new Handler()).postDelayed(new CustomTabsFinishTask(this), 1000L);
      }

   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
      this.session = null;
   }
}
