/*
 * Wraps one of four ProductDAOImpl fetches as a no-argument function, chosen by the type code.
 * This lets the call be deferred and run later with the captured scope reference, DAO and model
 * id.
 */
package app.product.dao

import com.galvelio.database.dao.product.ProductDAOImpl
import kotlin.jvm.internal.Ref

private class ProductDaoCallable(val `$scope`: Ref.ObjectRef<*>, val `$this_fetchByModelIntegrationId`: ProductDAOImpl, val `$modelId`: String, val type: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        // Codes 0, 1 and 2 pick specific fetches, and any other value, negative included, falls to
        // fetchAllByModelIntegrationId. All four receive the same three arguments in the same
        // order.
        when (type) {
            0 -> run {
                return ProductDAOImpl.fetchProductByProductIntegrationIdRaw(`$scope`,`$this_fetchByModelIntegrationId`,`$modelId`)
            }
            1 ->  run {
                return ProductDAOImpl.fetchByModelIntegrationId(`$scope`,`$this_fetchByModelIntegrationId`,`$modelId`)
            }
            2 -> {
                return ProductDAOImpl.fetchProductByProductIntegrationId(`$scope`,`$this_fetchByModelIntegrationId`,`$modelId`)
            }
            else -> {
                return ProductDAOImpl.fetchAllByModelIntegrationId(`$scope`,`$this_fetchByModelIntegrationId`,`$modelId`)
            }
        }
    }

}
