package com.galvelio.mobile.newarchitecture.data.repository

import U8.C_2
import U8.y_2

internal class SnapFilesLengthForCountry(
    private val productIdList: List<Long>,
    private val repository: ProductRepositoryImpl
) : (String) -> C_2 {
    override fun invoke(state: String): C_2 {
        // One request per id, in list order; toInt keeps only an id's low 32 bits.
        val list = productIdList.map { id ->
            repository.connectorService.getProductByProductId(state, id.toInt())
        }
        return y_2.zip(list, SnapFileLengthSum)
    }
}
