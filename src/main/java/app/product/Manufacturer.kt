/*
 * Holds a manufacturer's contact details, web links and logo URLs; only manufacturerId is
 * non-null, and every other field may be absent.
 */
package app.product

data class Manufacturer(
    val email: String?,
    val note: String?,
    val phone: String?,
    val manufacturerId: Int,
    val integrationId: String?,
    val manufacturerName: String?,
    val webSiteUrl: String?,
    val dataPrivacyUrl: String?,
    val productViewLogoUrl: String?,
    val brandsViewLogoUrl: String?,
    val customerServiceWebsite: String?,
    val customerServiceEmail: String?
)
