/*
 * Converts a DBOResponse of ProductDBO into one of ProductEntity: Success gets its value mapped,
 * while Empty and Error are returned unchanged.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import com.galvelio.database.product.ProductDBO
import com.galvelio.database.utils.DBOResponse
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Success
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductDBObjectToEntityMapper
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity

internal object GetLocalProductEntityOther : (DBOResponse<ProductDBO>) -> DBOResponse<ProductEntity> {
    /**
     * With no else branch, the when compiles only because Success, Empty and Error cover every
     * DBOResponse subtype.
     */
    override fun invoke(it: com.galvelio.database.utils.DBOResponse<ProductDBO>) =
        when (it) {
            is Success -> Success(value = ProductDBObjectToEntityMapper.map(it.value))
            is Empty -> it
            is com.galvelio.database.utils.Error -> it
        }
}
