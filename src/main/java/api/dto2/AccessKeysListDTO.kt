/*
 * Wraps the list of access keys as a single element, using the same seen-bitmask constructor,
 * all-defaults instance and write$Self pattern as AccessKeyDTO.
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
 * accessKeys is non-null because the decoding constructor falls back to D.accessKeys through ?:
 * whenever seenOr yields null, so a missing or null list becomes empty.
 */
@Serializable(with = AccessKeysListDTOSerializer::class)
data class AccessKeysListDTO(
    val accessKeys: List<AccessKeyDTO> = emptyList(),
) {
    /** The constructor [AccessKeysListDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, accessKeys: List<AccessKeyDTO>?, marker: Any?) : this(
        seenOr(seen, 0, accessKeys, D.accessKeys) ?: D.accessKeys,
    )

    companion object {
        private val D by lazy { AccessKeysListDTO() }

        // Index 0 lazily builds a ListSerializer of AccessKeyDTO.
        @JvmField
        val `childSerializers`: Array<Lazy<KSerializer<*>>?> = arrayOf(lazy { ListSerializer(AccessKeyDTOSerializer.INSTANCE) })

        @JvmStatic
        fun `write$Self$selteza_release`(self: AccessKeysListDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, AccessKeysListDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        private fun AccessKeysListDTO.elements() = listOf<Any?>(accessKeys)
    }
}
