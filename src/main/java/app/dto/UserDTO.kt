package app.dto

import api.dto.seenOr
import api.dto.writeElements
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * What the app sends for login, sign-up, password reset and profile changes (keys firstname, lastname, email, password, auth_mode, auth_id).
 */
@Serializable(with = UserDtoSerializer::class)
data class UserDTO(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val password: String? = null,
    val authMode: String? = null,
    val authId: String? = null
) {
    /** The constructor [UserDtoSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, firstName: String?, lastName: String?, email: String?, password: String?, authMode: String?, authId: String?, marker: Any?) : this(
        seenOr(seen, 0, firstName, D.firstName), seenOr(seen, 1, lastName, D.lastName), seenOr(seen, 2, email, D.email), seenOr(seen, 3, password, D.password), seenOr(seen, 4, authMode, D.authMode), seenOr(seen, 5, authId, D.authId),
    )

    companion object {
        private val D by lazy { UserDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: UserDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, UserDtoSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        private fun UserDTO.elements() = listOf<Any?>(firstName, lastName, email, password, authMode, authId)
    }
}
