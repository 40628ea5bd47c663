/*
 * Binds a Koin component, qualifier and parameters to a function that produces a ConnectorService
 * when called.
 */
package screen

import app.download4.ConnectorService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [ConnectorService] from Koin for a lazy injection. */
class ConnectorServiceProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> ConnectorService {
    /**
     * This class caches no result.
     */
    override fun invoke(): ConnectorService = component.get(qualifier, parameters)
}
