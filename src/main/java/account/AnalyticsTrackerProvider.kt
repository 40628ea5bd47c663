/*
 * Wraps an Android component's Koin scope lookup in a no-argument function, so each invoke call
 * resolves an AnalyticTracker from that scope with the stored qualifier and parameters.
 */
package account

import android.content.ComponentCallbacks
import analytics5.AnalyticTracker
import org.koin.android.ext.android.getKoinScope

class AnalyticsTrackerProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
): () -> Any? {
    override fun invoke(): Any? {

            return owner.getKoinScope().get(
                AnalyticTracker::class,
                qualifier,
                parameters
            )

    }
}
