package app.dto

import api.dto.seenOr
import api.dto.writeElements
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The answer of POST /sap/fla/snap/login; the session itself comes back as cookies.
 */
@Serializable(with = LoginDtoSerializer::class)
data class LoginDTO(
    val userId: String? = null,
    val csrf: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val userIntegrationId: String? = null,
    val authMode: String? = null,
    val errorCode: String? = null,
    val m: String? = null,
    val status: String? = null
) {
    /** The constructor [LoginDtoSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, userId: String?, csrf: String?, firstName: String?, lastName: String?, email: String?, userIntegrationId: String?, authMode: String?, errorCode: String?, m: String?, status: String?, marker: Any?) : this(
        seenOr(seen, 0, userId, D.userId), seenOr(seen, 1, csrf, D.csrf), seenOr(seen, 2, firstName, D.firstName), seenOr(seen, 3, lastName, D.lastName), seenOr(seen, 4, email, D.email), seenOr(seen, 5, userIntegrationId, D.userIntegrationId), seenOr(seen, 6, authMode, D.authMode), seenOr(seen, 7, errorCode, D.errorCode), seenOr(seen, 8, m, D.m), seenOr(seen, 9, status, D.status),
    )

    companion object {
        private val D by lazy { LoginDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: LoginDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, LoginDtoSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        private fun LoginDTO.elements() = listOf<Any?>(userId, csrf, firstName, lastName, email, userIntegrationId, authMode, errorCode, m, status)
    }
}
