/*
 * Holds one product as decoded from a products search response; every property has a default, so a
 * payload missing any field still decodes. The type nests itself through similarProducts, so one
 * result can carry further products decoded the same way.
 */
package mobile.search

import app.entity.StatusFlavor2
import kotlinx.serialization.Serializable

/**
 * From Products Search.
 */
@Serializable
data class MobileProductFromSearch(
    val productName: String = "",
    val productVersion: String = "",
    val modelNumber: String? = null,
    val modelNumberList: List<String> = emptyList(),
    val language: String = "",
    val status: String = "",
    val version: Int = 0,
    val assemblyVersion: Int = 0,
    val unpublished: Int = 0,
    val isPro: Int = 0,
    val searchKeywords: List<String> = emptyList(),
    val modelId: String = "",
    val productId: String = "",
    val thumbnailLink: String? = "",
    val manufacturerName: String = "",
    val manufacturerLogo: String? = "",
    val manufacturerId: Int = 0,
    val similarProducts: List<MobileProductFromSearch>? = null,
    val productIntegrationId: String? = "",
    val productVersionIntegrationId: String? = "",
    val statusFlavors: List<StatusFlavor2> = emptyList(),
    val zipFileLength: Int? = null,

    ) {
  /**
   * Empty companion, there so extensions can be called on the type name itself.
   */
  companion object
}
