package app.mystuff.removal

import app.download4.ConnectorService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the scope from the component only when the value is requested
internal class KoinInjectProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ConnectorService {
    /**
     * Nothing is cached, so every call resolves ConnectorService again with the stored qualifier
     * and parameters.
     */
    override fun invoke(): ConnectorService = component.getKoin().get(ConnectorService::class, qualifier, parameters)
}
