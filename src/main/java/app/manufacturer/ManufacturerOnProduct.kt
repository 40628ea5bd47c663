/*
 * Serializable manufacturer details on a product; every field has a default, so a missing key
 * decodes as an empty string or zero.
 */
package app.manufacturer

import kotlinx.serialization.Serializable

/**
 * Nullable fields still take an explicit JSON null; only absent keys get the empty default.
 */
@Serializable
data class ManufacturerOnProduct(
  val brandsViewLogoUrl: String? = "",
  val customerServiceEmail: String? = "",
  val customerServiceWebsite: String? = "",
  val manufacturerId: Int = 0,
  val dataPrivacyUrl: String? = "",
  val companyIntegrationId: String = "",
  val manufacturerName: String = "",
  val webSiteUrl: String? = "",
  val productViewLogoUrl: String? = "",
  val email: String? = "",
  val note: String? = "",
  val phone: String? = ""
)
