/*
 * Opens the target product on the fragment with the reroute info's integration id and product id;
 * null info does nothing.
 */
package com.galvelio.mobile.screen.guides

import com.galvelio.mobile.screen.guides.rerouting.models.RerouteProductInfo

internal class RerouteHandler(
    private val fragment: GuidesFragment
) {
    suspend operator fun invoke(info: RerouteProductInfo?) {
        info ?: return
        fragment.openTargetProduct(info.productIntegrationId, info.productId)
    }
}
