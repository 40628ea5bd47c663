/*
 * Implements the zero-argument function type, holding a Koin component, qualifier and parameters
 * until a ProductCacheApi is first needed.
 */
package screen

import app.mapper.ProductCacheApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [ProductCacheApi] from Koin for a lazy injection. */
class ProductCacheApiProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> ProductCacheApi {
    /**
     * Resolution runs on every call, not once.
     */
    override fun invoke(): ProductCacheApi = component.get(qualifier, parameters)
}
