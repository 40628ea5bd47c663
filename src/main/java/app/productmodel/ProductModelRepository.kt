/*
 * Gives the selected model for a product id by asking the DAO.
 */
package app.productmodel

import com.galvelio.database.dao.product_model.ProductModelDAO

class ProductModelRepository(private val productModelDao: ProductModelDAO) : ModelFileStore {
    override suspend fun getSelectedProductModel(productId: Int): String? {
        val result = productModelDao.getProductModel(productId)
        // A failed lookup yields an empty string, while a successful null value stays null, so
        // callers can tell the two apart.
        return if (result.isFailure) "" else result.getOrNull()
    }
}
