package com.galvelio.mobile.newarchitecture.data.repository

import io.reactivex.CompletableSource
import io.reactivex.Single

internal class SnapFilesLengthForCountry(
    private val productIdList: List<Long>,
    private val repository: ProductRepositoryImpl
) : (String) -> CompletableSource {
    override fun invoke(state: String): CompletableSource {
        // One request per id, in list order; toInt keeps only an id's low 32 bits.
        val list = productIdList.map { id ->
            repository.connectorService.getProductByProductId(state, id.toInt())
        }
        return Single.zip(list, SnapFileLengthSum)
    }
}
