package app.dto

import api.dto.seenOr
import api.dto.writeElements
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The answer of POST /sap/fla/snap/signup; activationReq tells that the e-mail must be verified first.
 */
@Serializable(with = SignUpDtoSerializer::class)
data class SignUpDTO(
    val status: String? = null,
    val userId: String? = null,
    val message: String? = null,
    val errorCode: Int? = null,
    val authMode: String? = null,
    val csrf: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val email: String? = null,
    val activationReq: Boolean = false
) {
    /** The constructor [SignUpDtoSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, status: String?, userId: String?, message: String?, errorCode: Int?, authMode: String?, csrf: String?, firstname: String?, lastname: String?, email: String?, activationReq: Boolean, marker: Any?) : this(
        seenOr(seen, 0, status, D.status), seenOr(seen, 1, userId, D.userId), seenOr(seen, 2, message, D.message), seenOr(seen, 3, errorCode, D.errorCode), seenOr(seen, 4, authMode, D.authMode), seenOr(seen, 5, csrf, D.csrf), seenOr(seen, 6, firstname, D.firstname), seenOr(seen, 7, lastname, D.lastname), seenOr(seen, 8, email, D.email), seenOr(seen, 9, activationReq, D.activationReq),
    )

    companion object {
        private val D by lazy { SignUpDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: SignUpDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, SignUpDtoSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        private fun SignUpDTO.elements() = listOf<Any?>(status, userId, message, errorCode, authMode, csrf, firstname, lastname, email, activationReq)
    }
}
