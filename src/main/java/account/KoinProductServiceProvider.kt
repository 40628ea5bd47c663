/*
 * Wraps a Koin lookup of AppSession in a no-argument function that is resolved only when called.
 */
package account

import android.content.ComponentCallbacks
import brands.AppSession
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinProductServiceProvider(
        private val component: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * The result is AppSession despite the class name, looked up with the stored qualifier and
     * parameters.
     */
    override fun invoke(): Any = component.get<AppSession>(
            qualifier, parameters
    )
}
