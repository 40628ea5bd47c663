/*
 * Fetches ServiceUtils from the Koin scope attached to the given callbacks on every invoke,
 * passing qualifier and defaultValue to the lookup.
 */
package app.notifications2

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.ServiceUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinServiceUtilsGetter(
    @JvmField val callbacks: ComponentCallbacks,
    @JvmField val qualifier: Qualifier?,
    @JvmField val defaultValue: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any {
        // No value is stored between calls; each invoke repeats the scope lookup and returns the
        // result as Any.
        val serviceUtils: ServiceUtils = callbacks.getKoinScope().get(ServiceUtils::class, qualifier, defaultValue)
        return serviceUtils
    }
}
