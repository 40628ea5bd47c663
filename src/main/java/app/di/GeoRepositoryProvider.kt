/*
 * Fetches a GeoRepository through the owner component's Koin scope on every call, passing along
 * the qualifier and parameters given at construction.
 */
package app.di

import android.content.ComponentCallbacks
import app.geolocation.GeoRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GeoRepositoryProvider(
    val owner: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? = owner.getKoinScope().get<GeoRepository>(
        qualifier = qualifier,
        parameters = parameters
    )
}
