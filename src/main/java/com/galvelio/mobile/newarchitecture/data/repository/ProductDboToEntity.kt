/*
 * Exposes the product database mapper as a plain function value of type (ProductDBO) ->
 * ProductEntity.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import com.galvelio.database.product.ProductDBO
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductDBObjectToEntityMapper
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity

object ProductDboToEntity : (ProductDBO) -> ProductEntity {

    override fun invoke(productDBObject: ProductDBO): ProductEntity {
        // Each call is passed straight to the shared mapper object.
        return ProductDBObjectToEntityMapper.map(productDBObject)
    }
}
