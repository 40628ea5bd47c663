package app.dto

import api.dto.seenOr
import api.dto.writeElements
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The answer to a profile change (PUT user/session), read by [ChangeUserDataResponseSerializer].
 */
@Serializable(with = ChangeUserDataResponseSerializer::class)
data class ChangeUserDataResponseDTO(
    val status: String? = null,
) {
    /** The constructor [ChangeUserDataResponseSerializer] calls: bit 0 of [seen] tells that status was read. */
    constructor(seen: Int, status: String?, marker: Any?) : this(seenOr(seen, 0, status, null))

    companion object {
        private val D by lazy { ChangeUserDataResponseDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: ChangeUserDataResponseDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, ChangeUserDataResponseSerializer.INSTANCE.childSerializers(), listOf<Any?>(self.status), listOf<Any?>(D.status))
    }
}
