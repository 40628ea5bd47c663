/*
 * Requests one product per id for the given state string and sums their zip file lengths once
 * every request has succeeded.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import io.reactivex.Single

internal class SnapFilesLengthForCountry(
    private val productIdList: List<Long>,
    private val repository: ProductRepositoryImpl
) : (String) -> Single<Long> {
    override fun invoke(state: String): Single<Long> {
        val list = productIdList.map { id ->
            repository.connectorService.getProductByProductId(state, id.toInt())
        }
        // Single.zip fails if any request fails, and with an empty id list it emits
        // NoSuchElementException instead of 0.
        return Single.zip(list, SnapFileLengthSum)
    }
}
