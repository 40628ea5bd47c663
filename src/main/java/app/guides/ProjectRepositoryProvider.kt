package app.guides

import android.content.ComponentCallbacks
import analytics5.AnalyticTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProjectRepositoryProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    /**
     * Resolves AnalyticTracker from the owner's Koin scope on every call; caching is up to the
     * caller. Throws if no definition matches.
     */
    override operator fun invoke(): Any? = owner.getKoinScope().get(
        AnalyticTracker::class, qualifier, parameters
    )
}
