/*
 * Keeps remembered products in memory in last-in, first-out order, so each retrieval returns the
 * most recently saved one.
 */
package com.galvelio.mobile.model

class RelatedProductsResolverImpl: RelatedProductsResolver {

    private val guidesProductStack: ArrayDeque<PreservedProductInfo> = ArrayDeque()

    override fun getPreviousProductFromQueueNew(): PreservedProductInfo? {
        // Pops the newest entry, returning null rather than throwing when nothing is saved.
        return guidesProductStack.removeLastOrNull()
    }

    override fun isThereGuidesProductSaved(): Boolean {
        return guidesProductStack.isEmpty().not()
    }

    override fun rememberPreviousProduct(previousProduct: PreservedProductInfo) {
        guidesProductStack.addLast(previousProduct)
    }

}
