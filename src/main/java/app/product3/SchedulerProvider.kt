/*
 * Each call resolves an AppUtils from the Koin scope of the given component, with the stored
 * qualifier and parameters, so the lookup happens when invoked.
 */
package app.product3

import android.content.ComponentCallbacks
import app.util4.AppUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SchedulerProvider(
    private val fragment: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppUtils {
    override fun invoke(): AppUtils {
        return fragment.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
