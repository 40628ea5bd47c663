/*
 * Resolves the GeoQueryScope from the component's Koin container when invoked, using the supplied
 * qualifier and parameter definition.
 */
package analytics

import analytics.store.GeoQueryScope
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GeoRepositoryProvider(val koinComponent: KoinComponent, val qualifier: Qualifier?, val parameters: ParametersDefinition?
) : () -> GeoQueryScope {
    override fun invoke(): GeoQueryScope {
        return koinComponent.getKoin().get(GeoQueryScope::class, qualifier, parameters)
    }
}
