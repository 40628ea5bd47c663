/*
 * Models one product record for kotlinx.serialization through ProductDtoSerializer, with 22
 * elements indexed 0 to 21 in declaration order. When decoding, the serializer passes a presence
 * bitmask and the read values to the secondary constructor, which pairs each value with its index
 * and the matching default taken from D. When encoding, the companion's write method hands
 * writeElements three lists: the serializer's child serializers, this object's elements and D's
 * elements, so all three must keep the same index order. getAllKeywords turns names, model numbers
 * and search keywords into one comma-separated string.
 */
package api.dto

import android.text.TextUtils
import com.galvelio.selteza.api.product.models.ProcedureDTO
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has a default, so any element may be absent from the input; D is
 * built from exactly these defaults.
 */
@Serializable(with = ProductDtoSerializer::class)
data class ProductDTO(
    @SerialName("Language") val language: LanguageDTO? = null,
    @SerialName("status") val status: String? = "",
    @SerialName("attribute") val attribute: AttributeDTO? = null,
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
    @SerialName("statusFlavors") val statusFlavors: List<StatusFlavorDTO>? = emptyList(),
    @SerialName("assemblyVersion") val assemblyVersion: Int? = 0,
    @SerialName("socialSharing") val socialSharing: SocialSharingDTO? = null,
    @SerialName("searchKeywords") val searchKeywords: String? = "",
    @SerialName("version") val version: Int? = 0,
) {

    /** The constructor [ProductDtoSerializer] calls: bit n of [seen] tells that element n was read. */
    constructor(
        seen: Int, language: LanguageDTO?, status: String?, attribute: AttributeDTO?, procedures: List<ProcedureDTO>?,
        manufacturer: ManufacturerDTO?, parentManufacturer: ManufacturerDTO?, registrationFormEnabled: Boolean?,
        modelId: Int?, modelIntegrationId: String?, modelNumberList: List<String>?, isPro: Boolean?, productId: Int?,
        productIntegrationId: String?, productName: String?, productNameEnUs: String?, productVersionId: Int?,
        productVersionIntegrationId: String?, statusFlavors: List<StatusFlavorDTO>?, assemblyVersion: Int?,
        socialSharing: SocialSharingDTO?, searchKeywords: String?, version: Int?, marker: Any?,
    ) : this(
        seenOr(seen, 0, language, D.language), seenOr(seen, 1, status, D.status), seenOr(seen, 2, attribute, D.attribute),
        seenOr(seen, 3, procedures, D.procedures), seenOr(seen, 4, manufacturer, D.manufacturer),
        seenOr(seen, 5, parentManufacturer, D.parentManufacturer),
        seenOr(seen, 6, registrationFormEnabled, D.registrationFormEnabled), seenOr(seen, 7, modelId, D.modelId),
        seenOr(seen, 8, modelIntegrationId, D.modelIntegrationId), seenOr(seen, 9, modelNumberList, D.modelNumberList),
        seenOr(seen, 10, isPro, D.isPro), seenOr(seen, 11, productId, D.productId),
        seenOr(seen, 12, productIntegrationId, D.productIntegrationId), seenOr(seen, 13, productName, D.productName),
        seenOr(seen, 14, productNameEnUs, D.productNameEnUs), seenOr(seen, 15, productVersionId, D.productVersionId),
        seenOr(seen, 16, productVersionIntegrationId, D.productVersionIntegrationId),
        seenOr(seen, 17, statusFlavors, D.statusFlavors), seenOr(seen, 18, assemblyVersion, D.assemblyVersion),
        seenOr(seen, 19, socialSharing, D.socialSharing), seenOr(seen, 20, searchKeywords, D.searchKeywords),
        seenOr(seen, 21, version, D.version),
    )

    companion object {
        // An instance built only from defaults: the secondary constructor takes its fields as
        // fallbacks, and its element list goes to writeElements beside the real one.
        private val D = ProductDTO()

        /** The list elements' serializers, by element index, as [ProductDtoSerializer] reads them. */
        @JvmField
        val `$childSerializers`: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null, null, lazy { ListSerializer(ProcedureDtoSerializer.INSTANCE) }, null, null, null, null, null,
            lazy { ListSerializer(String.serializer()) }, null, null, null, null, null, null, null,
            lazy { ListSerializer(StatusFlavorDTOSerializer.INSTANCE) }, null, null, null, null,
        )

        // Each element of self is passed at the same position as D's element and the child
        // serializer for that index.
        @JvmStatic
        fun `write$Self$selteza_release`(self: ProductDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, ProductDtoSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        // Position in this list is the element index, so adding, removing or moving a property
        // means changing this list, the secondary constructor's indices and `$childSerializers`
        // together.
        private fun ProductDTO.elements() = listOf(
            language, status, attribute, procedures, manufacturer, parentManufacturer, registrationFormEnabled, modelId,
            modelIntegrationId, modelNumberList, isPro, productId, productIntegrationId, productName, productNameEnUs,
            productVersionId, productVersionIntegrationId, statusFlavors, assemblyVersion, socialSharing, searchKeywords,
            version,
        )
    }

    // Builds one comma-separated search string from the product's names and model numbers,
    // followed by the stored search keywords; only searchKeywords gets its quotes doubled.
    fun getAllKeywords(): String {

        // Entries go in this order: product name, each model number, manufacturer name, parent
        // manufacturer name; null parts are skipped, not written as text.
        val keywords: MutableList<String> = ArrayList()
        productName?.let { keywords.add(it) }
        // Each model number becomes its own entry; a null list adds nothing.
        modelNumberList?.let { keywords.addAll(it) }
        manufacturer?.manufacturerName?.let { keywords.add(it) }
        parentManufacturer?.manufacturerName?.let { keywords.add(it) }

        // Single quotes are doubled so the keywords can be used inside a quoted SQL string
        val sanitizedSearchKeyWords: String? =
            if (searchKeywords?.contains("'") == true) searchKeywords?.replace("'", "''") else searchKeywords

        // Example: productName "Drill", models ["A1","B2"], manufacturer "Maker", no parent and
        // searchKeywords "it's" give "Drill, A1, B2, Maker, it''s"; with null searchKeywords the
        // result ends at "Maker".
        return sanitizedSearchKeyWords?.let { String.format("%s, %s", TextUtils.join(", ", keywords), it) }
            ?: TextUtils.join(", ", keywords)
    }
}
