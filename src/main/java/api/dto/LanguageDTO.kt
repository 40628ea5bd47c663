package api.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.Serializable

/**
 * An absent code decodes as an empty string, not null.
 */
@Serializable(with = LanguageDTOSerializer::class)
data class LanguageDTO(
    val code: String? = ""
) {
    /** The constructor [LanguageDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, code: String?, marker: Any?) : this(
        seenOr(seen, 0, code, D.code),
    )

    companion object {
        private val D by lazy { LanguageDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: LanguageDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, LanguageDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        private fun LanguageDTO.elements() = listOf<Any?>(code)
    }
}
