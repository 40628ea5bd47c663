/*
 * Suspend form of the product model update. It deletes every model row for the product and stores
 * the given number only if it is not blank, so an empty or whitespace string clears the model.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.database.dao.product_model.ProductModelDBO
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateSelectedProductModelUseCase

class UpdateSelectedProductModelUseCaseImpl(
    private val productModelDAO: ProductModelDAO
) : UpdateSelectedProductModelUseCase {
    override suspend operator fun invoke(productId: Int, modelNumber: String) {
        productModelDAO.deleteByProductIdSuspend(productId)
        if (modelNumber.isNotBlank()) {
            productModelDAO.createSuspend(ProductModelDBO(productId, modelNumber))
        }
    }
}
