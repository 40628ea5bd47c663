/*
 * Resolves AnalyticTracker from the owner's Koin scope on every invocation, passing the optional
 * qualifier and parameters to Koin; Koin throws if no matching definition is registered.
 */
package app.settings

import android.content.ComponentCallbacks
import analytics5.AnalyticTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AnalyticTrackerInjector(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<AnalyticTracker> {
    override fun invoke(): AnalyticTracker =
        owner.getKoinScope().get<AnalyticTracker>(qualifier, parameters)
}
