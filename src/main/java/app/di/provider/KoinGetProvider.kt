package app.di.provider

import org.koin.core.component.KoinComponent
import brands.AppSession
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the scope from the component only when the value is requested
internal class KoinGetProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AppSession {
    /**
     * Nothing is cached, so each call repeats the lookup with the same qualifier and parameters.
     */
    override fun invoke(): AppSession = component.get(qualifier, parameters)
}
