package app.routing

import app.products.routing.ProductsRoutingRules

/**
 * Routing rules of a model (from remote config): whether opening it is redirected to other models.
 */
interface ProcedureFileStore {
    suspend fun getProductsRoutingRules(modelIntegrationId: String, routingKey: String): Result<ProductsRoutingRules?>
}
