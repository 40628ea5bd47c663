/*
 * Holds a status entry's date and type as plain strings, both defaulting to empty, and is
 * serialized by StatusFlavorDTOSerializer. Decoding fills unread elements from a lazy default, and
 * encoding gives writeElements both current and default values.
 */
package api.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.Serializable

@Serializable(with = StatusFlavorDTOSerializer::class)
data class StatusFlavorDTO(
    val date: String? = "",
    val type: String? = ""
) {
    /** The constructor [StatusFlavorDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, date: String?, type: String?, marker: Any?) : this(
        seenOr(seen, 0, date, D.date), seenOr(seen, 1, type, D.type),
    )

    companion object {
        private val D by lazy { StatusFlavorDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: StatusFlavorDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, StatusFlavorDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        // The order date then type matches the constructor's bits 0 and 1; seen = 2 keeps only
        // type.
        private fun StatusFlavorDTO.elements() = listOf<Any?>(date, type)
    }
}
