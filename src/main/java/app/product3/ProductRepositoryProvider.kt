/*
 * Each call resolves a ProductCacheApi from the Koin scope of the given component, with the stored
 * qualifier and parameters, deferring the lookup to invocation time.
 */
package app.product3

import android.content.ComponentCallbacks
import app.mapper.ProductCacheApi
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductRepositoryProvider(
    private val fragment: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ProductCacheApi {
    override fun invoke(): ProductCacheApi {
        return fragment.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
