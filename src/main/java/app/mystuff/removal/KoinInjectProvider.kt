package app.mystuff.removal

import app.download4.ConnectorService
import b70.b_2
import app.model2.a_2
import v2.i3_2

// Resolves the scope from the component only when the value is requested
internal class KoinInjectProvider(
    private val component: b_2,
    private val qualifier: a_2?,
    private val parameters: (() -> Any)?,
) : () -> ConnectorService {
    /**
     * Nothing is cached, so every call resolves ConnectorService again with the stored qualifier
     * and parameters.
     */
    override fun invoke(): ConnectorService = i3_2.n(component).get(ConnectorService::class, qualifier, parameters)
}
