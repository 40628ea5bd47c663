/*
 * Fetches the AnalyticTracker from the Koin scope of the given callbacks on each invoke, passing
 * the qualifier and defaultValue through as they are.
 */
package app.notifications2

import analytics5.AnalyticTracker
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinAnalyticTrackerGetter(
    @JvmField val callbacks: ComponentCallbacks,
    @JvmField val qualifier: Qualifier?,
    @JvmField val defaultValue: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any {
        // Nothing is cached here; whether repeated calls share one instance depends on how the
        // definition is registered.
        val analyticsTracker: AnalyticTracker = callbacks.getKoinScope().get(AnalyticTracker::class, qualifier, defaultValue)
        return analyticsTracker
    }
}
