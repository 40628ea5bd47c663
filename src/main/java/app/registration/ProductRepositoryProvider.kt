/*
 * Resolves a ProductCacheApi from the Koin scope of the given component callbacks each time it is
 * invoked; no instance is cached here.
 */
package app.registration

import android.content.ComponentCallbacks
import app.mapper.ProductCacheApi
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ProductCacheApi {
    override fun invoke(): ProductCacheApi =
        callbacks.getKoinScope()
        .get(qualifier, parameters)
}
