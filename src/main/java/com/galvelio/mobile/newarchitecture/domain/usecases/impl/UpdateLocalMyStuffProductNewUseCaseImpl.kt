/*
 * Applies a remote My Stuff product description to the local product with the same model
 * integration id, then updates that product's selected model and its updated date. If the lookup
 * fails or finds nothing, getOrNull returns null and none of the three writes happen.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateLocalMyStuffProductNewUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateSelectedProductModelUseCase
import app.mystuff.MyStuffProductDescriptionDTO
import app.mapper.ProductCacheRepository

class UpdateLocalMyStuffProductNewUseCaseImpl(
    private val productRepository: ProductCacheRepository,
    private val updateSelectedProductModelUseCase: UpdateSelectedProductModelUseCase,
    private val updateProductUpdatedDateUseCase: UpdateProductUpdatedDateUseCase
) : UpdateLocalMyStuffProductNewUseCase {
    override suspend fun invoke(remoteProduct: MyStuffProductDescriptionDTO) {
        productRepository
            .getLocalProductByModelIntegrationIdSuspend(remoteProduct.modelIntegrationId)
            .getOrNull()?.apply {
                productRepository.updateLocalMyStuffProduct(this, remoteProduct, true)
                // Model numbers are joined with the default ", " separator; for example, ["A1",
                // "B2"] becomes "A1, B2".
                updateSelectedProductModelUseCase(
                    productId = this.productId,
                    modelNumber = remoteProduct.modelNumbers.joinToString()
                )
                updateProductUpdatedDateUseCase.invokeSuspend(this.modelIntegrationId)
            }
    }
}
