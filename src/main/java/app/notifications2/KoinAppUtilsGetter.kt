/*
 * Looks up AppUtils in the component's Koin scope each time it is invoked, forwarding qualifier
 * and defaultValue as the parameter definition.
 */
package app.notifications2

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.util4.AppUtils

class KoinAppUtilsGetter(
    @JvmField val callbacks: ComponentCallbacks,
    @JvmField val qualifier: Qualifier?,
    @JvmField val defaultValue: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any {
        // Typed as AppUtils so Koin resolves that class; the caller receives it only as Any.
        val appUtils: AppUtils = callbacks.getKoinScope().get(AppUtils::class, qualifier, defaultValue)
        return appUtils
    }
}
