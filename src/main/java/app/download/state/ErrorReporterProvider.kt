/*
 * Wraps a Koin lookup in a no-argument function that resolves a DownloadConfig on demand with the
 * stored qualifier and parameters.
 */
package app.download.state

import download.error.DownloadConfig
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ErrorReporterProvider(
    val scope: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> DownloadConfig {
    override fun invoke(): DownloadConfig = scope.getKoin().get(DownloadConfig::class, qualifier, parameters)
}
