package app.notifications.details

import android.content.ComponentCallbacks
import analytics5.AnalyticTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * A factory that resolves an [AnalyticTracker] from the Koin scope of [callbacks].
 *
 * @param callbacks The [ComponentCallbacks] from which to get the Koin scope.
 * @param qualifier The [Qualifier] to select the specific definition.
 * @param parameters The parameters to pass into the definition.
 * @return The resolved [AnalyticTracker] instance.
 */
class KoinScopeProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    /**
     * Each call asks Koin again, so whether the tracker is shared depends on the definition. The
     * result is untyped, so the caller must cast it.
     */
    override fun invoke(): Any? =
        callbacks.getKoinScope().get(AnalyticTracker::class, qualifier, parameters)
}
