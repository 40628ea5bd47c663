/*
 * Converts one ProductDBO to a ProductEntity by delegating to ProductDBObjectToEntityMapper, so it
 * can be passed wherever a plain mapping function is expected.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import com.galvelio.database.product.ProductDBO
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductDBObjectToEntityMapper
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity

internal object ProductDboToEntityById : (ProductDBO) -> ProductEntity {
    override fun invoke(productDBObject: ProductDBO) = ProductDBObjectToEntityMapper.map(productDBObject)
}
