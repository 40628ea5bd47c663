/*
 * Defers the lookup of AppSession until invoked. Each call asks the component's Koin container for
 * it, passing the stored qualifier and parameters.
 */
package app.ui

import brands.AppSession
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class AppSessionServiceLocator(val koinComponent: KoinComponent, val qualifier: Qualifier?, val parameters: ParametersDefinition?) :
    Function0<AppSession>  {
    override fun invoke(): AppSession {
        return koinComponent.getKoin().get(AppSession::class, qualifier, parameters)
    }
}
