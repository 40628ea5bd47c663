/*
 * Finds the routing rules for one model in remote config: the string stored under routingKey is
 * decoded as a reroute list, each entry is converted, and the entry whose modelIntegrationId
 * matches is returned.
 */
package app.routing

import app.config.FirebaseRemoteConfigProvider
import app.config.RemoteConfigApi
import app.products.routing.ProductsRoutingRules
import app.remoteconfig.RerouteConfigListDTO
import kotlinx.serialization.json.Json

internal class ProductsRoutingRepository(private val remoteConfigApi: RemoteConfigApi) : ProcedureFileStore {

    private val json = Json {
        encodeDefaults = true
        ignoreUnknownKeys = true
    }

    override suspend fun getProductsRoutingRules(modelIntegrationId: String, routingKey: String): Result<ProductsRoutingRules?> {
        // The cast throws outside the Result if the injected RemoteConfigApi is any other class.
        val encodedRules = (remoteConfigApi as FirebaseRemoteConfigProvider).getProductsRoutingRules(routingKey)
        if (encodedRules.isNotEmpty()) {
            return runCatching {
                // Malformed JSON becomes Result.failure; the map steps run only on success, and
                // find yields null when no rule matches.
                json.decodeFromString(RerouteConfigListDTO.serializer(), encodedRules)
            }.map {
                it.routingRules.map(RoutingCodingSupport::toProductsRoutingRules)
            }.map { routingRules ->
                routingRules.find { it.modelIntegrationId == modelIntegrationId }
            }
        }

        return Result.success(null)
    }
}
