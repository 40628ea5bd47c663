/*
 * Supplies ProductDAO from the given KoinComponent's Koin container, using the stored qualifier
 * and parameters, each time it is invoked.
 */
package app.guides.relatedproducts

import com.galvelio.database.dao.product.ProductDAO
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductDaoProvider(
  val k: KoinComponent,
  val q: Qualifier?,
  val p: ParametersDefinition?,
) : () -> ProductDAO {
  override fun invoke(): ProductDAO = k.getKoin().get(ProductDAO::class, q, p)
}
