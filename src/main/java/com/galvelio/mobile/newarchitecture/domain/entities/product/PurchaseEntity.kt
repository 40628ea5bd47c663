/*
 * Holds one purchase's image file name, number, quantity and a description that can be reassigned
 * after construction.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product

data class PurchaseEntity(
    val imageFileName: String?,
    var purchaseDesc: String?,
    val purchaseNum: String?,
    val quantity: Int
)
