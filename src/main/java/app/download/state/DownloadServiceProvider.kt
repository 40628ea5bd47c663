/*
 * Wraps a Koin lookup in a no-argument function that resolves a DownloadService on demand with the
 * stored qualifier and parameters.
 */
package app.download.state

import downloadstate.DownloadService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DownloadServiceProvider(
    val scope: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> DownloadService {
    override fun invoke(): DownloadService = scope.getKoin().get(DownloadService::class, qualifier, parameters)
}
