/*
 * Resolves ProductCacheApi lazily from the scope that BooleanHashUtils.koinScopeOf gives for a
 * KoinComponent. Each invoke repeats the lookup with the stored qualifier and parameters.
 */
package partslist

import app.mapper.ProductCacheApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import v2.BooleanHashUtils

class ProductRepositoryProvider(
    private val `$this`: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ProductCacheApi {
    override fun invoke(): ProductCacheApi {
        return BooleanHashUtils.koinScopeOf(`$this`).get(ProductCacheApi::class, qualifier, parameters)
    }
}
