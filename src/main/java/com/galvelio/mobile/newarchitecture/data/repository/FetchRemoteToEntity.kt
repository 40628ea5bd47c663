/*
 * Converts a remote product root to a ProductEntity by unwrapping its productDTO and delegating
 * the conversion to ProductDtoToEntityMapper.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import api.dto.ProductRootDTO
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductDtoToEntityMapper
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity

internal object FetchRemoteToEntity : (ProductRootDTO) -> ProductEntity {
    override fun invoke(dto: ProductRootDTO) = ProductDtoToEntityMapper.map(dto.productDTO)
}
