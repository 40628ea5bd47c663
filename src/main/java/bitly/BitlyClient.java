/*
 * Holds the SDK's single shared configuration and turns incoming links into click requests.
 * initialize must run first: it fills appId, deviceId, the allowed hosts and schemes and the
 * listener on instance. It then either starts a hidden WebView correlation pass or, when one ran
 * recently, goes straight to the deferred-deeplink check. handleIntent later reads that state to
 * filter a link and send it to the click endpoint through ApiRequestTask, reporting parse failures
 * to the listener.
 */
package bitly;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BitlyClient {
   /**
    * Shared by every static method here and by the deferred-deeplink classes, which read appId,
    * deviceId and listener from it.
    */
   public static final BitlyClient instance = new BitlyClient();
   public static String customBaseUrl = null;
   public String appId;
   public String deviceId;
   public boolean deeplinkEnabled;
   public BitlyListener listener;
   public final ArrayList allowedHosts = new ArrayList();
   public final ArrayList allowedSchemes = new ArrayList();

   /**
    * The first time it finds no custom value, this stores the default base, so later calls return
    * the cached string; a non-empty value that initialize loads from preferences takes precedence.
    */
   public static String baseUrl() {
      if (TextUtils.isEmpty(customBaseUrl)) {
         customBaseUrl = "https://bit.ly/";
      }

      return customBaseUrl;
   }

   public static void handleIntent(Intent intent) {
      if (intent == null) {
         Log.d("BitlySDK", "Bitly SDK no valid intent found to process");
         return;
      }

      Log.d("BitlySDK", "Bitly SDK handling intent");
      String url = null;
      BitlyClient bitly = instance;
      // With deeplinking enabled, the intent's data is used whatever its action; otherwise only
      // VIEW intents are considered.
      if (bitly.deeplinkEnabled || "android.intent.action.VIEW".equals(intent.getAction())) {
         Uri data = intent.getData();
         if (data != null) {
            url = data.toString();
         }
      }

      if (TextUtils.isEmpty(url)) {
         Log.d("BitlySDK", "Bitly SDK no valid link found to process");
         return;
      }

      // Links on an allowed host pass as they are, others must match an allowed scheme or prefix
      String matchedUrl = url;
      // A scheme entry matches either when it equals the link's scheme or, when it contains a
      // separator, when it is a prefix of the whole link. The first match sets matchedUrl to the
      // link and ends the loop; if none match, matchedUrl becomes null and the link is rejected
      // below.
      if (!bitly.allowedHosts.contains(Uri.parse(url).getHost())) {
         Uri uri = Uri.parse(url);
         Iterator schemeIter = bitly.allowedSchemes.iterator();
         String urlFinal = null;

         while(true) {
            while(true) {
               if (schemeIter.hasNext()) {
                  String scheme = (String)schemeIter.next();
                  if (!uri.getScheme().equals(scheme) && (!scheme.contains("://") || !uri.toString().startsWith(scheme))) {
                     continue;
                  }

                  urlFinal = url;
               }

               matchedUrl = urlFinal;
               break;
            }

            break;
         }
      }

      if (TextUtils.isEmpty(matchedUrl)) {
         Log.d("BitlySDK", "Bitly SDK URL " + url + " is not supported by config");
         return;
      }

      try {
         Log.d("BitlySDK", "Bitly SDK click call started");
         // The link is decoded before being added as a query parameter, which Uri.Builder encodes
         // again.
         Uri requestUri = Uri.parse(baseUrl() + "api/click").buildUpon().appendQueryParameter("app_id", bitly.appId).appendQueryParameter("device_id", bitly.deviceId).appendQueryParameter("device_id_type", "android").appendQueryParameter("link", Uri.decode(matchedUrl)).build();
         (new ApiRequestTask(requestUri, bitly.listener, url, matchedUrl, null)).executeSafely();
      } catch (Exception e) {
         Log.d("BitlySDK", "Bitly SDK failed to parse link: " + e.getMessage());
         // Any exception while building or starting the request is wrapped in a BitlyError for the
         // listener, if one is set.
         BitlyListener listener = bitly.listener;
         if (listener != null) {
            e.getMessage();
            listener.onError(new BitlyError(e));
         }

      }
   }

   public static void initialize(Context context, String appId, List<String> allowedHosts, List<String> allowedSchemes, BitlyListener listener) {
      initialize(context, appId, allowedHosts, allowedSchemes, false, listener);
   }

   /**
    * Each call adds to the host and scheme lists rather than replacing them, so repeated
    * initialization accumulates entries.
    */
   public static void initialize(Context context, String appId, List<String> allowedHosts, List<String> allowedSchemes, boolean deeplinkEnabled, BitlyListener listener) {
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
      String base = prefs.getString("com.bitly.custom.base.url", null);
      if (!TextUtils.isEmpty(base)) {
         customBaseUrl = base;
      }

      BitlyClient bitly = instance;
      bitly.appId = appId;
      ContentResolver resolver = context.getContentResolver();
      bitly.deviceId = Settings.Secure.getString(resolver, "android_id");
      bitly.allowedHosts.addAll(allowedHosts);
      bitly.allowedSchemes.addAll(allowedSchemes);
      bitly.deeplinkEnabled = deeplinkEnabled;
      bitly.listener = listener;
      CorrelationFlow correlator = new CorrelationFlow();
      correlator.context = context;
      SharedPreferences correlationPrefs = PreferenceManager.getDefaultSharedPreferences(context);
      correlator.prefs = correlationPrefs;
      String correlationAppId = bitly.appId;
      String correlationDeviceId = bitly.deviceId;
      CorrelationCompleteHandler handler = new CorrelationCompleteHandler(context);
      synchronized (correlator) {
         correlator.completeHandler = handler;
         // Correlate at most once every 14 days
         if (System.currentTimeMillis() - correlationPrefs.getLong("bitly.last.correlation", 0L) > 1209600000L) {
            Log.d("BitlySDK", "Bitly SDK correlator initializing");
            Uri uri = correlator.buildCorrelationUri(correlationAppId, correlationDeviceId);
            String packageName = BitlyUtils.customTabsPackage(context);
            BitlyUtils.webView = new WebView(context);
            BitlyUtils.webView.setWebViewClient(new CorrelationWebViewClient(correlator, packageName, context, uri));
            BitlyUtils.webView.loadUrl(uri.toString());
            correlationPrefs.edit().putLong("bitly.last.correlation", System.currentTimeMillis()).apply();
         } else {
            Log.d("BitlySDK", "Bitly SDK correlator not run");
            // Skipping correlation still starts the deferred-deeplink check, with false passed as
            // the created flag.
            handler.onCorrelate(false);
         }
      }
      Log.d("BitlySDK", "Bitly SDK initialized with App ID: " + bitly.appId + " and Device ID: " + bitly.deviceId);
   }
}
