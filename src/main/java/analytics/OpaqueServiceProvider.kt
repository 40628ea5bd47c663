/*
 * Used as a lazy initializer that looks up the GeoSource in Koin with the stored qualifier and
 * parameters.
 */
package analytics

import app.geo.GeoSource
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OpaqueServiceProvider(val koinComponent: KoinComponent, val qualifier: Qualifier?, val parameters: ParametersDefinition?
) : () -> GeoSource {
    override fun invoke(): GeoSource {
        return koinComponent.getKoin().get(GeoSource::class, qualifier, parameters)
    }
}
