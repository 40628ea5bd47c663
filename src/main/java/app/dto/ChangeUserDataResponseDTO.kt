package app.dto

import api.dto.seenOr
import api.dto.writeElements
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The answer of PUT /sap/fla/snap/user/session.
 */
@Serializable(with = ChangeUserDataResponseSerializer::class)
data class ChangeUserDataResponseDTO(
    val status: String? = null
) {
    /** The constructor [ChangeUserDataResponseSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, status: String?, marker: Any?) : this(
        seenOr(seen, 0, status, D.status),
    )

    companion object {
        private val D by lazy { ChangeUserDataResponseDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: ChangeUserDataResponseDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, ChangeUserDataResponseSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        private fun ChangeUserDataResponseDTO.elements() = listOf<Any?>(status)
    }
}
