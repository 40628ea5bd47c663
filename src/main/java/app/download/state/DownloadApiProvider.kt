/*
 * Wraps a Koin lookup in a no-argument function that resolves an AnalyticsEventListener on demand,
 * using the stored qualifier and parameters.
 */
package app.download.state

import analytics4.AnalyticsEventListener
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DownloadApiProvider(
    val scope: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> AnalyticsEventListener {
    override fun invoke(): AnalyticsEventListener = scope.getKoin().get(AnalyticsEventListener::class, qualifier, parameters)
}
