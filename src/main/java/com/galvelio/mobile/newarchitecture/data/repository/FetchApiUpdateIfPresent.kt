package com.galvelio.mobile.newarchitecture.data.repository

import U8.C_2
import com.galvelio.selteza.api.product.ProductRootDTO

/**
 * Takes the whole root DTO, not just productDTO like persisting does.
 */
internal class FetchApiUpdateIfPresent(private val repository: ProductRepositoryImpl) :
    (ProductRootDTO) -> C_2 {
    override fun invoke(it: ProductRootDTO) = repository.updateProductInDataBaseIfPresent(it)
}
