/*
 * Defers the lookup of AppUtils until invoked. Each call asks the component's Koin container for
 * it, passing the stored qualifier and parameters.
 */
package app.ui

import app.util4.AppUtils
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class AppUtilsServiceLocator(val koinComponent: KoinComponent, val qualifier: Qualifier?, val parameters: ParametersDefinition?) :
    Function0<AppUtils> {
    override fun invoke(): AppUtils {
        return koinComponent.getKoin().get(AppUtils::class, qualifier, parameters)
    }
}
