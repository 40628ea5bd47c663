/*
 * Holds a model's integration id, a popup flag and target integration ids.
 */
package app.products.routing

data class ProductsRoutingRules(
  val modelIntegrationId: String,
  val showPopup: Boolean,
  val targetModelIntegrationIds: List<String>
)
