package com.galvelio.mobile.newarchitecture.data.mapper.product

import app.mapper.toProductDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity

/**
 * The stored row of a ProductEntity: the same row app/mapper's Product.toProductDBO writes.
 */
object ProductEntityToDBObjectMapper {

    fun map(productEntity: ProductEntity): ProductDBO =
        ProductEntityToProductMapper.map(productEntity).toProductDBO()
}
