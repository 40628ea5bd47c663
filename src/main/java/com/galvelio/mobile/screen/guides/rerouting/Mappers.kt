/*
 * Copies a Product into a RerouteProductInfo, replacing missing strings with empty ones.
 */
package com.galvelio.mobile.screen.guides.rerouting

import app.product.Product
import com.galvelio.mobile.screen.guides.rerouting.models.RerouteProductInfo

fun Product.toRerouteProductInfo(): RerouteProductInfo {
    return RerouteProductInfo(
        productId = productId,
        productIntegrationId = productIntegrationId.takeUnless { it.isNullOrEmpty() } ?: "",
        productName = productName,
        productImageUrl = attribute?.marketImageUrlList?.firstOrNull() ?: "",
        productModelNumberList = modelNumbersInOneString,
    )
}
