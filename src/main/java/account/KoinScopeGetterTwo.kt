/*
 * Wraps a Koin lookup as a no-argument function that resolves AnalyticTracker from the scope of
 * the given ComponentCallbacks.
 */
package account

import analytics5.AnalyticTracker
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinScopeGetterTwo(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AnalyticTracker> {

    /**
     * Each call performs a fresh scope lookup with the stored qualifier and parameters; nothing is
     * cached here.
     */
    override fun invoke(): AnalyticTracker {
        return this.callbacks.getKoinScope().get<AnalyticTracker>(
            AnalyticTracker::class,
            this.qualifier, this.parameters
        )
    }

}
