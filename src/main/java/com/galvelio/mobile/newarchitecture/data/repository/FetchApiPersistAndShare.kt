package com.galvelio.mobile.newarchitecture.data.repository

import U8.b_2
import com.galvelio.selteza.api.product.ProductRootDTO

/**
 * saveSocialSharing is called eagerly here, as the argument to andThen.
 */
internal class FetchApiPersistAndShare(private val repository: ProductRepositoryImpl) : (ProductRootDTO) -> b_2 {
    override fun invoke(it: ProductRootDTO) = repository.persistProduct(it.productDTO)
        .andThen(repository.saveSocialSharing(it.productDTO))
}
