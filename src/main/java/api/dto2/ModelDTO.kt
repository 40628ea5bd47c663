/*
 * Models one product entry inside an access key as twelve elements in fixed order 0 to 11. Entries
 * are decoded through the seen-bitmask constructor and encoded through write$Self against an
 * all-defaults instance. Their child serializers come from ModelDTOSerializer itself.
 */
package api.dto2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import api.dto.seenOr
import api.dto.writeElements

import kotlinx.serialization.Serializable

/**
 * productId is the only non-nullable property. The decoding constructor takes Int? and ends with
 * ?: D.productId, so an unread or null id becomes 0; for example, an entry without productId
 * decodes with productId 0.
 */
@Serializable(with = ModelDTOSerializer::class)
data class ModelDTO(
    val tokenId: String? = "",
    val productId: Int = 0,
    val productName: String? = "",
    val language: String? = "",
    val status: String? = "",
    val manufacturerName: String? = "",
    val modelNumber: String? = "",
    val thumbnailUrl: String? = "",
    val thumbnailExternalId: String? = "",
    val added: String? = "",
    val productIntegrationId: String? = "",
    val modelIntegrationId: String? = "",
) {
    /** The constructor [ModelDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, tokenId: String?, productId: Int?, productName: String?, language: String?, status: String?, manufacturerName: String?, modelNumber: String?, thumbnailUrl: String?, thumbnailExternalId: String?, added: String?, productIntegrationId: String?, modelIntegrationId: String?, marker: Any?) : this(
        seenOr(seen, 0, tokenId, D.tokenId), seenOr(seen, 1, productId, D.productId) ?: D.productId, seenOr(seen, 2, productName, D.productName), seenOr(seen, 3, language, D.language), seenOr(seen, 4, status, D.status), seenOr(seen, 5, manufacturerName, D.manufacturerName), seenOr(seen, 6, modelNumber, D.modelNumber), seenOr(seen, 7, thumbnailUrl, D.thumbnailUrl), seenOr(seen, 8, thumbnailExternalId, D.thumbnailExternalId), seenOr(seen, 9, added, D.added), seenOr(seen, 10, productIntegrationId, D.productIntegrationId), seenOr(seen, 11, modelIntegrationId, D.modelIntegrationId),
    )

    companion object {
        // Built once on first use; it supplies every default for decoding and the default values
        // handed to writeElements.
        private val D by lazy { ModelDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: ModelDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, ModelDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        // This order must match bit indexes 0 to 11 in the constructor, because the write passes
        // this list and D's list beside the serializers by index.
        private fun ModelDTO.elements() = listOf<Any?>(tokenId, productId, productName, language, status, manufacturerName, modelNumber, thumbnailUrl, thumbnailExternalId, added, productIntegrationId, modelIntegrationId)
    }
}
