/*
 * Replaces the model number stored for a product. All existing rows for the product id are deleted
 * first, and then at most one new row is created.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.database.dao.product_model.ProductModelDBO
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase
import io.reactivex.rxjava3.core.Completable

class UpdateProductModelUseCaseImpl(
    private val productModelDAO: ProductModelDAO
) : UpdateProductModelUseCase {
    override fun invoke(productId: Int, modelNumber: String?): Completable {
        return Completable.create { emitter ->
            productModelDAO.deleteByProductId(productId)
            // Null, empty or whitespace-only input leaves the product with no model row.
            if (!modelNumber.isNullOrBlank()) {
                productModelDAO.create(ProductModelDBO(productId, modelNumber))
            }

            emitter.onComplete()
        }
    }
}
