/*
 * Wraps the Koin lookup of the product API in a function so that it resolves only when called.
 */
package app.download4

import com.galvelio.selteza.api.product.ProductApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ProductApi] from Koin when invoked.
 */
internal class ProductApiFactory(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Koin raises an error if no ProductApi definition matches, and the result is returned untyped
     * as Any.
     */
    override fun invoke(): Any {
        return koinComponent.getKoin().get(ProductApi::class, qualifier, parameters)
    }
}
