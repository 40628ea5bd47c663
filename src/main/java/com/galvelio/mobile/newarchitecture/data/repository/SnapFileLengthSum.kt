/*
 * Sums the zipFileLength of every product root in a zip result array, counting a missing attribute
 * or length as zero.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import api.dto.ProductRootDTO

internal object SnapFileLengthSum : (Array<out Any?>) -> Long {
    override fun invoke(fileLengthArray: Array<out Any?>): Long {
        var totalSum: Long = 0
        fileLengthArray.forEach {
            // Each element is cast to ProductRootDTO, so any other type throws ClassCastException;
            // lengths 100, null and 250 sum to 350.
            totalSum += (it as ProductRootDTO).productDTO.attribute?.zipFileLength?.toLong() ?: 0
        }
        return totalSum
    }
}
