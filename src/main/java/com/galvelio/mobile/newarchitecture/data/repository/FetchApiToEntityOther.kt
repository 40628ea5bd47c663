/*
 * Maps a fetched product root to a ProductEntity: the root is unwrapped to its productDTO, and
 * ProductDtoToEntityMapper does all the conversion.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import api.dto.ProductRootDTO
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductDtoToEntityMapper
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity

internal object FetchApiToEntityOther : (ProductRootDTO) -> ProductEntity {
    override fun invoke(productRootDto: ProductRootDTO) =
        ProductDtoToEntityMapper.map(productRootDto.productDTO)
}
