/*
 * Exposes a Koin lookup of ProductDAO as a no-argument function, so the DAO is resolved only when
 * invoked.
 */
package app.di2

import com.galvelio.database.dao.product.ProductDAO
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductDaoFactory(
    private val scope: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ProductDAO {
    /**
     * Null qualifier and parameters are passed straight through to Koin.
     */
    override fun invoke(): ProductDAO =
        scope.getKoin().get(ProductDAO::class, qualifier, parameters)
}
