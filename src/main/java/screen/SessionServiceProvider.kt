/*
 * Keeps the Koin inputs for an AppSession and resolves it only when the function is called.
 */
package screen

import brands.AppSession
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [AppSession] from Koin for a lazy injection. */
class AppSessionProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> AppSession {
    /**
     * Resolution is repeated per call.
     */
    override fun invoke(): AppSession = component.get(qualifier, parameters)
}
