/*
 * Exposes a Koin lookup of ConnectorService as a no-argument function, resolved from the given
 * component's container each time it is invoked.
 */
package app.di2

import app.download4.ConnectorService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UiModelFactory(
    private val scope: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ConnectorService {
    override fun invoke(): ConnectorService =
        scope.getKoin().get(ConnectorService::class, qualifier, parameters)
}
