/*
 * Looks up the RemoteConfigApi in the owner component's Koin scope on each call, passing on the
 * optional qualifier and parameter definition as given.
 */
package app.di

import android.content.ComponentCallbacks
import app.config.RemoteConfigApi
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RoutingStoreProvider(
    val owner: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? = owner.getKoinScope().get<RemoteConfigApi>(
        qualifier = qualifier,
        parameters = parameters
    )
}
