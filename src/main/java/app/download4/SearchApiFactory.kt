/*
 * Resolves the search API through Koin lazily, on each call, and not when the factory is
 * constructed.
 */
package app.download4

import com.galvelio.selteza.api.search.SearchApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [SearchApi] from Koin when invoked.
 */
internal class SearchApiFactory(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * A null qualifier selects the default SearchApi definition, and Koin throws if none is
     * registered.
     */
    override fun invoke(): Any {
        return koinComponent.getKoin().get(SearchApi::class, qualifier, parameters)
    }
}
