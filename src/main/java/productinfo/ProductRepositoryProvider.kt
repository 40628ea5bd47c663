/*
 * Resolves a ProductRepository from the Koin scope of the given ComponentCallbacks on every
 * invocation, forwarding the optional qualifier and parameter definition unchanged.
 */
package productinfo

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import repository.ProductRepository

class ProductRepositoryProvider(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> ProductRepository {
    override fun invoke(): ProductRepository = callbacks.getKoinScope().get(ProductRepository::class, qualifier, parameters)
}
