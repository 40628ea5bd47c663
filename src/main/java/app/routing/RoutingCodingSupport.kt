package app.routing

import app.products.routing.ProductsRoutingRules
import app.remoteconfig.RerouteConfigDTO

/**
 * Maps a routing rule read from remote config to the domain rule.
 */
internal object RoutingCodingSupport {
    fun toProductsRoutingRules(dto: RerouteConfigDTO) =
        ProductsRoutingRules(dto.modelIntegrationId, dto.showPopup, dto.targetModelIntegrationIds)
}
