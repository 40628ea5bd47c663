/*
 * Wraps a Koin lookup in a no-argument function that resolves a ProductDAO on demand with the
 * stored qualifier and parameters.
 */
package app.download.state

import com.galvelio.database.dao.product.ProductDAO
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductDaoProvider(
    val scope: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> ProductDAO {
    override fun invoke(): ProductDAO = scope.getKoin().get(ProductDAO::class, qualifier, parameters)
}
