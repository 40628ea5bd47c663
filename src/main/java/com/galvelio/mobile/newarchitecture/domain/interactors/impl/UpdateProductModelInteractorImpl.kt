/*
 * Replaces the stored model number of a product. On each subscription it deletes every model row
 * for the product id and, unless the given string is blank, inserts one new row holding it.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import io.reactivex.rxjava3.core.Completable

import com.galvelio.database.productmodel.ProductModelDAO
import com.galvelio.database.productmodel.ProductModelDBO
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateProductModelInteractor

class UpdateProductModelInteractorImpl(private val productModelDAO: ProductModelDAO) :
    UpdateProductModelInteractor {

    override fun invoke(productId: Int, modelNumber: String): Completable =
        Completable.create {
            productModelDAO.deleteByProductId(productId)
            // A blank value such as "" or "  " leaves the product with no model row, while "A1,
            // B2" is stored as one row and is not split.
            if (modelNumber.isNotBlank()) {
                productModelDAO.create(
                    ProductModelDBO(
                        productId = productId,
                        modelNumber = modelNumber
                    )
                )
            }
            // If a DAO call throws before this line, subscribers get an error instead of
            // completion.
            it.onComplete()
        }

    companion object {
        private var instance: UpdateProductModelInteractor? = null

        @JvmStatic
        fun getInstance(productModelDAO: ProductModelDAO) = instance ?: UpdateProductModelInteractorImpl(
            productModelDAO
        ).apply {
            instance = this
        }
    }
}
