/*
 * Wraps a Koin lookup in a no-argument function that resolves a DisclaimerFileSource on demand
 * with the stored qualifier and parameters.
 */
package app.download.state

import app.download3.DisclaimerFileSource
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FileManagerProvider(
    val scope: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> DisclaimerFileSource {
    override fun invoke(): DisclaimerFileSource = scope.getKoin().get(DisclaimerFileSource::class, qualifier, parameters)
}
