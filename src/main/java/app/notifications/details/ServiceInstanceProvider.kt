/*
 * Acts as a function that resolves an AppSession from the component's Koin scope, using the stored
 * qualifier and parameters, and looks it up again on each invoke.
 */
package app.notifications.details

import android.content.ComponentCallbacks
import brands.AppSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ServiceInstanceProvider(
    private val compo: ComponentCallbacks,
    private val qual: Qualifier?,
    private val params: ParametersDefinition?,
) : () -> AppSession {
    override fun invoke(): AppSession {
        return compo.getKoinScope().get(AppSession::class, qual, params)
    }
}
