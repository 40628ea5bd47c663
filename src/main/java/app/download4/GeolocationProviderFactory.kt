/*
 * Postpones the Koin lookup of the geolocation repository until the function is called, and
 * repeats it on every call.
 */
package app.download4

import app.geolocation.GeoRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [GeoRepository] from Koin when invoked.
 */
internal class GeolocationProviderFactory(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * The optional qualifier and parameters are forwarded as given, and the result needs a cast to
     * GeoRepository.
     */
    override fun invoke(): Any {
        return koinComponent.getKoin().get(GeoRepository::class, qualifier, parameters)
    }
}
