/*
 * Describes one product as a serializable record that carries identifiers, names, manufacturer
 * data, attributes, procedures and status flavors. Every field has a default, and one extra
 * constructor builds a record from identifiers alone.
 */
package app.manufacturer

import app.entity.StatusFlavor2
import app.model.socialsharing.SocialSharing
import app.procedure.ProductProcedure
import app.product.model.ProductAttributes
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Product(
    val productId: Int = 0,
    val modelId: Int = 0,
    val productVersionId: Int = 0,
    val productName: String = "",
    val productNameEnUs: String = "",
    val modelNumberList: List<String> = listOf(),
    val language: ProductLanguage = ProductLanguage(),
    val status: String = "",
    val modelIntegrationId: String = "",
    val assemblyVersion: Int = 0,
    val manufacturer: ManufacturerOnProduct = ManufacturerOnProduct(),
    val parentManufacturer: ManufacturerOnProduct? = null,
    val attributes: ProductAttributes = ProductAttributes(),
    val procedures: List<ProductProcedure> = emptyList(),
    val isPro: Boolean = false,
    val searchKeywords: String = "",
    val productIntegrationId: String = "",
    val productVersionIntegrationId: String = "",
    val statusFlavors: List<StatusFlavor2> = emptyList(),
    val socialSharing: SocialSharing? = null,
    val registrationFormEnabled: Boolean = true,
    @Transient
    val isFromCache: Boolean = false,
) {
    /**
     * Builds a product from three identifiers with modelId set to 0. All other fields keep their
     * defaults, so Product(5, "p", "m") has an empty name and registrationFormEnabled set to true.
     */
    constructor(
        productId: Int,
        productIntegrationId: String,
        modelIntegrationId: String,
    ) : this(
        productId = productId,
        modelId = 0,
        modelIntegrationId = modelIntegrationId,
        productIntegrationId = productIntegrationId
    )
}
