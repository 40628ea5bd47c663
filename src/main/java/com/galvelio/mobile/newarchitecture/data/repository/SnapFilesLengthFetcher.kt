package com.galvelio.mobile.newarchitecture.data.repository

import U8.C_2
import U8.y_2
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductIdAndFileLength

class SnapFilesLengthFetcher(
    private val productIdList: List<Int>,
    private val repository: ProductRepositoryImpl
) : (String) -> C_2<List<ProductIdAndFileLength>> {

    override fun invoke(country: String): C_2<List<ProductIdAndFileLength>> {
        return y_2.zip(
            productIdList.map {
                // One request per id, all for the same country, in productIdList order.
                repository.connectorService.getProductByProductId(country, it)
            }
        ) { SnapFilesLengthMapper(it) }
    }
}
