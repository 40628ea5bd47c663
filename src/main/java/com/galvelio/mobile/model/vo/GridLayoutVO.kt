/*
 * Holds mutable view state for one grid cell: a product, an optional product model, an image and
 * several display flags. The id is captured once from the constructor's product. Reassigning
 * product later does not update it. equals and hashCode are hand-written over the same ten fields
 * and replace the data-class versions. The generated copy() takes only the product, so the copy's
 * other fields start from their defaults.
 */
package com.galvelio.mobile.model.vo

import android.graphics.Bitmap
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDBO
import java.util.Objects

data class GridLayoutVO(private var productDBO: ProductDBO? = null) {
    /**
     * Set only in init, so it can go stale if product is reassigned; when it is null, id reads 0.
     */
    private var idValue: Int?
    var bitmap: Bitmap? = null
    var isInNeedToUpgrade = false
    var visibleUpdateButton = false
    /**
     * Nothing in this class assigns it, so it stays false, yet it still counts in equals and
     * hashCode.
     */
    private var visibleLoader = false
    var isHeaderItem = false
    var isFooterItem = false
    private var productModelDBO: ProductModelDBO? = null
    var imageLink: String? = null

    init {
        idValue = productDBO?.productId
    }

    /**
     * Reassigning here changes equals, hashCode and toString, but not id.
     */
    var product: ProductDBO?
        get() = productDBO
        set(productDBO) {
            this.productDBO = productDBO
        }

    var productModel: ProductModelDBO?
        get() = productModelDBO
        set(productModelDBO) {
            this.productModelDBO = productModelDBO
        }

    val isVisibleUpdateButton: Boolean
        get() = visibleUpdateButton

    val isVisibleLoader: Boolean
        get() = visibleLoader

    /**
     * Prints only the product, so two unequal cells can print the same text.
     */
    override fun toString(): String {
        return "GridLayoutVO(productDBO=" + productDBO + ")"
    }

    /**
     * Example: a cell built with no product reports id 0.
     */
    val id: Int
        get() = idValue ?: 0

    /**
     * The fields compared are exactly those hashed below, so equal objects always produce equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val vo = other as GridLayoutVO?
        return isInNeedToUpgrade == vo!!.isInNeedToUpgrade && visibleUpdateButton == vo.visibleUpdateButton && visibleLoader == vo.visibleLoader && idValue == vo.idValue && isHeaderItem == vo.isHeaderItem && isFooterItem == vo.isFooterItem && bitmap == vo.bitmap && productDBO == vo.productDBO && productModelDBO == vo.productModelDBO && imageLink == vo.imageLink
    }

    override fun hashCode(): Int {
        return Objects.hash(
            bitmap,
            productDBO,
            isInNeedToUpgrade,
            visibleUpdateButton,
            visibleLoader,
            idValue,
            isHeaderItem,
            isFooterItem,
            productModelDBO,
            imageLink
        )
    }
}
