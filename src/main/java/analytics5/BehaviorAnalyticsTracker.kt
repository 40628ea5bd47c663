/*
 * Forwards analytics events and screens to both the behavior tracker and Firebase, copying the
 * string params into a Bundle for Firebase. Blank names are dropped before either tracker is
 * called, and the param-less overloads pass an empty map.
 */
package analytics5

import androidx.core.os.bundleOf
import com.galvelio.mobile.utils.BehaviorEventType
import com.galvelio.mobile.utils.BehaviorTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import app.analytics3.putParams

class BehaviorAnalyticsTracker internal constructor(
    private val behaviorTracker: BehaviorTracker,
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker
) : AnalyticTracker {

    override fun trackEvent(name: String, params: Map<String, String>) {
        if (name.isBlank()) return

        behaviorTracker.trackBehaviorEvent(
            name = name,
            params = params,
            type = BehaviorEventType.EVENT
        )

        val bundle = bundleOf()
        bundle.putParams(params)
        // The Firebase completion callback is ignored.
        firebaseAnalyticsTracker.logEvent(name, bundle) { _, _ -> }
    }

    override fun trackScreen(name: String, params: Map<String, String>) {
        if (name.isBlank()) return

        // Screens reach Firebase only from this callback, so nothing is logged there if the
        // behavior tracker never invokes it.
        behaviorTracker.trackBehaviorEvent(
            name = name,
            params = params,
            type = BehaviorEventType.SCREEN
        ) { _, _, _ ->
            val bundle = bundleOf()
            bundle.putParams(params)

            firebaseAnalyticsTracker.logEvent(name, bundle) { _, _ -> }
        }
    }

    override fun trackScreen(name: String) = trackScreen(name, mapOf())

    override fun trackEvent(name: String) = trackEvent(name, mapOf())
}
