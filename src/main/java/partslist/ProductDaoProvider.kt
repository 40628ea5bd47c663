/*
 * Resolves ProductDAO lazily from the scope that BooleanHashUtils.koinScopeOf returns for a
 * KoinComponent. Each invoke performs a new lookup with the stored qualifier and parameters.
 */
package partslist

import com.galvelio.database.dao.product.ProductDAO
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import v2.BooleanHashUtils

class ProductDaoProvider(
    private val `$this`: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ProductDAO {
    override fun invoke(): ProductDAO {
        return BooleanHashUtils.koinScopeOf(`$this`).get(ProductDAO::class, qualifier, parameters)
    }
}
