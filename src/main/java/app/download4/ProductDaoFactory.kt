/*
 * Defers resolving the product data access object from Koin until this no-argument function is
 * invoked.
 */
package app.download4

import com.galvelio.database.dao.product.ProductDAO
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ProductDAO] from Koin when invoked.
 */
internal class ProductDaoFactory(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Each invocation queries Koin afresh, passing the qualifier and parameters through unchanged,
     * and the result must be cast.
     */
    override fun invoke(): Any {
        return koinComponent.getKoin().get(ProductDAO::class, qualifier, parameters)
    }
}
