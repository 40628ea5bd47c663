package com.galvelio.mobile.newarchitecture.data.repository

import api.dto.ProductRootDTO
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductIdAndFileLength

// Maps the zipped product responses to their product id and zip file length.
object SnapFilesLengthMapper : (Array<*>) -> List<ProductIdAndFileLength> {

    override fun invoke(array: Array<*>): List<ProductIdAndFileLength> {
        return array.map {
            // Any element that is not a ProductRootDTO throws ClassCastException.
            val productRoot = it as ProductRootDTO
            // A missing id becomes 0 and a missing length 0, so the output keeps one entry per
            // input element.
            ProductIdAndFileLength(
                productRoot.productDTO.productId ?: 0,
                productRoot.productDTO.attribute?.zipFileLength ?: 0
            )
        }
    }
}
