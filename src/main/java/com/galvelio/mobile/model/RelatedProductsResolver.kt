/*
 * Contract for saving earlier products, taking one back, and checking whether any remain saved.
 */
package com.galvelio.mobile.model

interface RelatedProductsResolver {

    fun rememberPreviousProduct(previousProduct: PreservedProductInfo)

    fun getPreviousProductFromQueueNew(): PreservedProductInfo?

    fun isThereGuidesProductSaved(): Boolean
}
