/*
 * After a one-second suspend, chooses which intent the splash activity hands to its deep-link
 * handler, and logs that intent's data.
 */
package app.account2

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.galvelio.mobile.activities.splash.SplashActivity
import com.galvelio.mobile.utils.deeplinks.DubDeferredDeepLinkManager
import kotlinx.coroutines.delay

class SplashDeepLinkRoutine(private val activity: SplashActivity) {

    suspend fun resolveAndHandleDeepLink() {
        delay(1000L)
        // The welcome flag defaults to true, so a missing key counts as a first run and triggers
        // the deferred deep-link check; a blank result falls back to the activity's own intent.
        val inputIntent = if (!activity.biltPreferences.getBoolean("KEY_SHOW_WELCOME", true)) {
            activity.intent
        } else {
            val deepLink = DubDeferredDeepLinkManager.checkDeferredDeepLink(activity)
            if (deepLink.isNotBlank()) {
                Intent().apply {
                    data = Uri.parse(deepLink)
                }
            } else {
                activity.intent
            }
        }
        Log.d("biltlog", "checkDeferredDeepLink inputIntent: ${inputIntent.data}")
        activity.handleDeepLink(inputIntent)
    }
}
