/*
 * Picks a product root's zip file length as a Double.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import api.dto.ProductRootDTO

object SnapFileLengthSelector : (ProductRootDTO) -> Double? {

    override fun invoke(it: ProductRootDTO): Double? {
        // The result is null when either the attribute or its length is missing.
        return it.productDTO.attribute?.zipFileLength?.toDouble()
    }
}
