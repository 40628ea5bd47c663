/*
 * Holds two no-argument wrappers that defer ProductDAOImpl fetches, one by product id and one by
 * manufacturer id.
 */
package app.product.dao

import com.galvelio.database.dao.product.ProductDAOImpl
import kotlin.jvm.internal.Ref

private class ProductDaoLambda(val `$this_fetchProduct`: ProductDAOImpl, val `$productId`: Int, val `$scope`: Ref.ObjectRef<*>) :
    () -> Any?  {
    override fun invoke(): Any? {
        // The captured DAO, id and scope are passed through unchanged when invoked.
        return ProductDAOImpl.fetchProductById(`$this_fetchProduct`,`$productId`,`$scope`)
    }

}



private class ProductDaoLambda1(val `$scope`: Ref.ObjectRef<*>, val `$this_fetchProductsByManufacturerIdOrSection`: ProductDAOImpl, val `$manufacturerId`: Int) :
    () -> Any?  {
    override fun invoke(): Any? {
        // The argument order differs from the constructor: DAO, then manufacturer id, then scope.
        return ProductDAOImpl.fetchProductsByManufactureId(`$this_fetchProductsByManufacturerIdOrSection`,`$manufacturerId`,`$scope`)
    }

}
