/*
 * Holds the answer to a verification-email request: a status, a message and an error code, plus
 * the user's id, auth mode, email, names and activation flag, each defaulting to null or 0.
 * VerificationEmailDtoSerializer builds it through the secondary constructor and writes it through
 * the companion's write function. Both paths use one element order, status at 0 through activated
 * at 8.
 */
package app.dto

import api.dto.seenOr
import api.dto.writeElements
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable(with = VerificationEmailDtoSerializer::class)
data class VerificationEmailDTO(
    val status: String? = null,
    val message: String? = null,
    val errorCode: String? = null,
    val userId: Int = 0,
    val authMode: String? = null,
    val email: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val activated: Int = 0,
) {
    /** The constructor [VerificationEmailDtoSerializer] calls: bit n of [seen] tells that element n was read. */
    constructor(seen: Int, status: String?, message: String?, errorCode: String?, userId: Int, authMode: String?, email: String?,
                firstname: String?, lastname: String?, activated: Int, marker: Any?) : this(
        seenOr(seen, 0, status, null), seenOr(seen, 1, message, null), seenOr(seen, 2, errorCode, null), seenOr(seen, 3, userId, 0),
        seenOr(seen, 4, authMode, null), seenOr(seen, 5, email, null), seenOr(seen, 6, firstname, null),
        seenOr(seen, 7, lastname, null), seenOr(seen, 8, activated, 0),
    )

    companion object {
        // Built lazily on first write, this all-default instance gives writeElements the default
        // value for each element index, next to the values of the object being written.
        private val D by lazy { VerificationEmailDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: VerificationEmailDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, VerificationEmailDtoSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        // The order here matches the bit indices the secondary constructor gives seenOr, so adding
        // or moving a field means changing both places together.
        private fun VerificationEmailDTO.elements() =
            listOf<Any?>(status, message, errorCode, userId, authMode, email, firstname, lastname, activated)
    }
}

/** The name the user API and its mappers give the answer. */
typealias VerificationEmail = VerificationEmailDTO
