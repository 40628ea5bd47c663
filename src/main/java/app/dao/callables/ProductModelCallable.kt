/*
 * Defers one ProductModelDAOImpl query on a key until invoked: modes 0 and 1 pick two specific
 * queries, and any other mode runs findModelNumberQuery.
 */
package app.dao.callables

import com.galvelio.database.dao.product_model.ProductModelDAOImpl
import kotlin.jvm.internal.q0_2

class ProductModelCallable(
	private val scope: q0_2,
	private val dao: ProductModelDAOImpl,
	private val key: Int,
	private val mode: Int
) : () -> Any? {

	override fun invoke(): Any? {
		return when (mode) {
			0 -> ProductModelDAOImpl.getModelNumberQuery(scope, dao, key)
			1 -> ProductModelDAOImpl.getProductModelByProductIdQuery(scope, dao, key)
			else -> ProductModelDAOImpl.findModelNumberQuery(scope, dao, key)
		}
	}
}
