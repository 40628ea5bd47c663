/*
 * Wraps a Koin lookup in a no-argument function that resolves a ConnectorService on demand with
 * the stored qualifier and parameters.
 */
package app.download.state

import app.download4.ConnectorService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConnectorServiceProvider(
    val scope: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> ConnectorService {
    override fun invoke(): ConnectorService = scope.getKoin().get(ConnectorService::class, qualifier, parameters)
}
