/*
 * Persists a remote root's product DTO, then runs saveSocialSharing on it; andThen starts sharing
 * only after persisting completes without error.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import io.reactivex.Completable
import api.dto.ProductRootDTO

internal class FetchRemotePersistAndShare(private val repository: ProductRepositoryImpl) : (ProductRootDTO) -> Completable {
    override fun invoke(it: ProductRootDTO) = repository.persistProduct(it.productDTO)
        .andThen(repository.saveSocialSharing(it.productDTO))
}
