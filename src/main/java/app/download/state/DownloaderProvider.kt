/*
 * Wraps a Koin lookup in a no-argument function that resolves a Downloader on demand with the
 * stored qualifier and parameters.
 */
package app.download.state

import app.download2.Downloader
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DownloaderProvider(
    val scope: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> Downloader {
    override fun invoke(): Downloader = scope.getKoin().get(Downloader::class, qualifier, parameters)
}
