/*
 * Forwards the entire remote root, not only its productDTO, to updateProductInDataBaseIfPresent,
 * returning that CompletableSource directly.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import io.reactivex.CompletableSource
import api.dto.ProductRootDTO

internal class FetchRemoteUpdateIfPresentOther(private val repository: ProductRepositoryImpl) :
    (ProductRootDTO) -> CompletableSource {
    override fun invoke(it: ProductRootDTO) = repository.updateProductInDataBaseIfPresent(it)
}
