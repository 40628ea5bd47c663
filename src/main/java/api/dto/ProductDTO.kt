package api.dto

import android.text.TextUtils
import com.galvelio.selteza.api.product.models.ProcedureDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a response that leaves out a key still decodes. Each type is
 * nullable, so an explicit JSON null is also accepted.
 */
@Serializable
data class ProductDTO(
    @SerialName("Language") val language: LanguageDto? = null,
    @SerialName("status") val status: String? = "",
    @SerialName("attribute") val attribute: AttributeDto? = null,
    @SerialName("procedures") val procedures: List<ProcedureDTO>? = emptyList(),
    @SerialName("manufacturer") val manufacturer: ManufacturerDTO? = null,
    @SerialName("parentManufacturer") val parentManufacturer: ManufacturerDTO? = null,
    @SerialName("registrationFormEnabled") val registrationFormEnabled: Boolean? = false,
    @SerialName("modelId") val modelId: Int? = 0,
    @SerialName("modelIntegrationId") val modelIntegrationId: String? = "",
    @SerialName("modelNumberList") val modelNumberList: List<String>? = emptyList(),
    @SerialName("isPro") val isPro: Boolean? = false,
    @SerialName("productId") val productId: Int? = 0,
    @SerialName("productIntegrationId") val productIntegrationId: String? = "",
    @SerialName("productName") val productName: String? = "",
    @SerialName("productNameEnUs") val productNameEnUs: String? = "",
    @SerialName("productVersionId") val productVersionId: Int? = 0,
    @SerialName("productVersionIntegrationId") val productVersionIntegrationId: String? = "",
    @SerialName("statusFlavors") val statusFlavors: List<StatusFlavorDto>? = emptyList(),
    @SerialName("assemblyVersion") val assemblyVersion: Int? = 0,
    @SerialName("socialSharing") val socialSharing: SocialSharingDto? = null,
    @SerialName("searchKeywords") val searchKeywords: String? = "",
    @SerialName("version") val version: Int? = 0,
) {

    // Builds a comma-separated string in a fixed order: product name, model numbers, manufacturer,
    // parent manufacturer, then searchKeywords. Null parts are skipped. For example, "Drill",
    // ["X1"], "Maker" and "kid's" give "Drill, X1, Maker, kid''s".
    fun getAllKeywords(): String {

        val keywords: MutableList<String> = ArrayList()
        productName?.let { keywords.add(it) }
        modelNumberList?.let { keywords.addAll(it) }
        manufacturer?.manufacturerName?.let { keywords.add(it) }
        parentManufacturer?.manufacturerName?.let { keywords.add(it) }

        // Single quotes are doubled so the keywords can be used inside a quoted SQL string
        val sanitizedSearchKeyWords: String? =
            if (searchKeywords?.contains("'") == true) searchKeywords?.replace("'", "''") else searchKeywords

        // When searchKeywords is null, only the joined list is returned, with no trailing
        // separator.
        return sanitizedSearchKeyWords?.let { String.format("%s, %s", TextUtils.join(", ", keywords), it) }
            ?: TextUtils.join(", ", keywords)
    }
}
