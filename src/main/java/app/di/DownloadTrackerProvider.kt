/*
 * Resolves an AnalyticsEventListener from the owner's Koin scope when invoked; the result is typed
 * Any?, so callers must cast it back before use.
 */
package app.di

import android.content.ComponentCallbacks
import analytics4.AnalyticsEventListener
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DownloadTrackerProvider(
    val owner: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? = owner.getKoinScope().get<AnalyticsEventListener>(
        qualifier = qualifier,
        parameters = parameters
    )
}
