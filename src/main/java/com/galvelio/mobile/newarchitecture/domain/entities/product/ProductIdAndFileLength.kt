/*
 * Pairs a product id with the length of its snap file, compared by value.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product

data class ProductIdAndFileLength(val productId: Int, val snapFileLength:Int)
