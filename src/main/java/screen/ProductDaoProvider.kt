/*
 * A callable that, once invoked, hands back the ProductDAO registered in Koin under the stored
 * qualifier.
 */
package screen

import com.galvelio.database.dao.product.ProductDAO
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [ProductDAO] from Koin for a lazy injection. */
class ProductDaoProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> ProductDAO {
    /**
     * Whether calls return the same instance depends on how the Koin definition is declared.
     */
    override fun invoke(): ProductDAO = component.get(qualifier, parameters)
}
