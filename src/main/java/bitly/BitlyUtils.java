package bitly;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import java.util.List;

/**
 * Helpers of the Bitly SDK: the correlation WebView, the Custom Tabs browser, and the deferred deep link checks.
 */
public final class BitlyUtils {
   /** The WebView that loads the correlation page, held until the page has finished. */
   public static WebView webView;

   private BitlyUtils() {
   }

   /**
    * Package of a browser that serves Custom Tabs, or null when there is none.
    */
   public static String customTabsPackage(Context context) {
      Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
      List<ResolveInfo> browsers = context.getPackageManager().queryIntentActivities(browse, 0);
      for (ResolveInfo info : browsers) {
         Intent service = new Intent("android.support.customtabs.action.CustomTabsService").setPackage(info.activityInfo.packageName);
         if (context.getPackageManager().resolveService(service, 0) != null) {
            return info.activityInfo.packageName;
         }
      }
      return null;
   }

   /**
    * Schedules a deferred deep link check after delay ms while the check flag is set; gives up after 4 s.
    */
   public static void scheduleDeferredDeeplink(Context context, int delay, boolean checkDeeplink) {
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
      if (delay > 4000 || !prefs.getBoolean("bitly.should.check.deeplink", false)) {
         return;
      }
      new Handler(Looper.getMainLooper()).postDelayed(new DeferredDeeplinkTask(prefs, checkDeeplink, context, delay), delay);
   }
}
