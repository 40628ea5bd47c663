package com.galvelio.mobile.screen.mystuff

import com.galvelio.mobile.model.vo.GridLayoutVO
import java.util.Comparator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.mapper.ProductCacheApi

/**
 * Sort order: registered first, then downloaded, then needing upgrade, then unsecured before
 * secured, then access-key secured first. Items tied at every step return 0.
 */
internal object MyStuffComparator : Comparator<GridLayoutVO>, KoinComponent {

    private val productRepository: ProductCacheApi by inject()

    override fun compare(first: GridLayoutVO, second: GridLayoutVO): Int = when {

        isRegistered(first) && !isRegistered(second) -> -1
        !isRegistered(first) && isRegistered(second) -> 1

        isDownloaded(first) && !isDownloaded(second) -> -1
        !isDownloaded(first) && isDownloaded(second) -> 1

        first.isInNeedToUpgrade && !second.isInNeedToUpgrade -> -1
        !first.isInNeedToUpgrade && second.isInNeedToUpgrade -> 1
        // Secured items are placed after unsecured ones
        isSecured(first) && !isSecured(second) -> 1
        !isSecured(first) && isSecured(second) -> -1

        isAccessKeySecured(first) && !isAccessKeySecured(second) -> -1
        !isAccessKeySecured(first) && isAccessKeySecured(second) -> 1

        else -> 0
    }

    /**
     * @return Returns true if <code>item to compare</code> in case component is registered
     */
    private fun isRegistered(item: GridLayoutVO): Boolean {
        // A missing product or flag counts as false, here and in the checks below.
        return item.product?.isRegistered?: false
    }

    /**
     * @return Returns true if <code>item to compare</code> in case component's downloaded
     */
    private fun isDownloaded(item: GridLayoutVO): Boolean {
        // Queries the repository on every comparison, so a sort makes repeated lookups for the
        // same product. An item with no product counts as not downloaded.
        return item.product?.let { product -> productRepository.isVDSFileDownloaded(product.productId) }?: false
    }

    /**
     * @return Returns true if <code>item to compare</code> in case component is secured
     */
    private fun isSecured(item: GridLayoutVO): Boolean {
        return item.product?.isSecured?: false
    }

    /**
     * @return Returns true if <code>item to compare</code> in case component's AccessKey is secured
     */
    private fun isAccessKeySecured(item: GridLayoutVO): Boolean {
        return item.product?.isAccessKeySecured?: false
    }
}
