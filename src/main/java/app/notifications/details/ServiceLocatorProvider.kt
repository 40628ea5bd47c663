/*
 * Acts as a function that resolves AppUtils from the component's Koin scope with the stored
 * qualifier and parameters, and looks it up again on each invoke.
 */
package app.notifications.details

import android.content.ComponentCallbacks
import app.util4.AppUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ServiceLocatorProvider(
    private val compo: ComponentCallbacks,
    private val qual: Qualifier?,
    private val params: ParametersDefinition?,
) : () -> AppUtils {
    override fun invoke(): AppUtils {
        return compo.getKoinScope().get(AppUtils::class, qual, params)
    }
}
