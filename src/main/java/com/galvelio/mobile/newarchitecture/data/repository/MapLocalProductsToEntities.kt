/*
 * Maps each ProductDBO in a list to a ProductEntity with ProductDBObjectToEntityMapper, keeping
 * order and size; an empty list yields an empty list.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import com.galvelio.database.product.ProductDBO
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductDBObjectToEntityMapper
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity

internal object MapLocalProductsToEntities : (List<ProductDBO>) -> List<ProductEntity> {
    override fun invoke(it: List<ProductDBO>) =
        it.map(ProductDBObjectToEntityMapper::map)
}
