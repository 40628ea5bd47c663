/*
 * Supplies the component error handler to a lazy delegate by looking it up in Koin with the given
 * qualifier and parameters on each invocation.
 */
package analytics

import errorhandling.ComponentErrorHandler
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ComponentErrorHandlerProvider(val koinComponent: KoinComponent, val qualifier: Qualifier?, val parameters: ParametersDefinition?
) : () -> ComponentErrorHandler {
    override fun invoke(): ComponentErrorHandler {
        return koinComponent.getKoin().get(ComponentErrorHandler::class, qualifier, parameters)
    }
}
