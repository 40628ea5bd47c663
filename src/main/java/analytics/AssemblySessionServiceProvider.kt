/*
 * Serves as the lazy initializer for the assembly session repository: each invocation fetches it
 * from the component's Koin container using the stored qualifier and parameters.
 */
package analytics

import app.analytics7.AssemblySessionRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AssemblySessionServiceProvider(val koinComponent: KoinComponent, val qualifier: Qualifier?, val parameters: ParametersDefinition?
) : () -> AssemblySessionRepository {
    override fun invoke(): AssemblySessionRepository {
        return koinComponent.getKoin().get(AssemblySessionRepository::class, qualifier, parameters)
    }
}
