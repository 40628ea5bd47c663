/*
 * Requests each listed product for one country and turns the combined responses into product id
 * and file length pairs.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import io.reactivex.Single
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductIdAndFileLength

class SnapFilesLengthFetcher(
    private val productIdList: List<Int>,
    private val repository: ProductRepositoryImpl
) : (String) -> Single<List<ProductIdAndFileLength>> {

    override fun invoke(country: String): Single<List<ProductIdAndFileLength>> {
        // Zip emits once, after every request succeeds, with results in list order, and any failed
        // request fails the whole Single.
        return Single.zip(
            productIdList.map {
                repository.connectorService.getProductByProductId(country, it)
            }
        ) { SnapFilesLengthMapper(it) }
    }
}
