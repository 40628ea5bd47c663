/*
 * Models one access key for decoding and encoding through a hand-wired serializer, with its
 * thirteen properties as elements 0 to 12 in one fixed order. Decoding goes through the
 * seen-bitmask constructor and encoding through write$Self. Both take their defaults from a lazily
 * built all-defaults instance. Only the products list needs a child serializer, which is built
 * lazily from ModelDTO's serializer.
 */
package api.dto2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import api.dto.seenOr
import api.dto.writeElements

import kotlinx.serialization.Serializable

/**
 * Each property is nullable yet defaults to an empty string, false or an empty list, so null
 * appears only when it is given explicitly.
 */
@Serializable(with = AccessKeyDTOSerializer::class)
data class AccessKeyDTO(
    val tokenId: String? = "",
    val description: String? = "",
    val termsOfUseExternalFileId: String? = "",
    val termsOfUseDisplayName: String? = "",
    val active: Boolean? = false,
    val expired: Boolean? = false,
    val secure: Boolean? = false,
    val traceableGeo: Boolean? = false,
    val type: String? = "",
    val activeFrom: String? = "",
    val activeTo: String? = "",
    val created: String? = "",
    val products: List<ModelDTO>? = emptyList()
) {
    /** The constructor [AccessKeyDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, tokenId: String?, description: String?, termsOfUseExternalFileId: String?, termsOfUseDisplayName: String?, active: Boolean?, expired: Boolean?, secure: Boolean?, traceableGeo: Boolean?, type: String?, activeFrom: String?, activeTo: String?, created: String?, products: List<ModelDTO>?, marker: Any?) : this(
        seenOr(seen, 0, tokenId, D.tokenId), seenOr(seen, 1, description, D.description), seenOr(seen, 2, termsOfUseExternalFileId, D.termsOfUseExternalFileId), seenOr(seen, 3, termsOfUseDisplayName, D.termsOfUseDisplayName), seenOr(seen, 4, active, D.active), seenOr(seen, 5, expired, D.expired), seenOr(seen, 6, secure, D.secure), seenOr(seen, 7, traceableGeo, D.traceableGeo), seenOr(seen, 8, type, D.type), seenOr(seen, 9, activeFrom, D.activeFrom), seenOr(seen, 10, activeTo, D.activeTo), seenOr(seen, 11, created, D.created), seenOr(seen, 12, products, D.products),
    )

    companion object {
        // All-defaults instance, built on first use; its values fill unseen elements in the
        // constructor and are passed to writeElements beside the real values.
        private val D by lazy { AccessKeyDTO() }

        // One slot per element: twelve nulls, then index 12 for products, whose ListSerializer of
        // ModelDTO is built only when first requested.
        @JvmField
        val `childSerializers`: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, null, null, null, null, null, null, null, null, null, null, lazy { ListSerializer(ModelDTOSerializer.INSTANCE) })

        @JvmStatic
        fun `write$Self$selteza_release`(self: AccessKeyDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, AccessKeyDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        // This order must match the constructor's bit indexes and the childSerializers slots,
        // which all number the elements 0 to 12 the same way.
        private fun AccessKeyDTO.elements() = listOf<Any?>(tokenId, description, termsOfUseExternalFileId, termsOfUseDisplayName, active, expired, secure, traceableGeo, type, activeFrom, activeTo, created, products)
    }
}
