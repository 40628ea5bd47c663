package app.dto

import api.dto.seenOr
import api.dto.writeElements
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The user request body of login, sign-up, password reset and profile change, written by [UserDtoSerializer].
 */
@Serializable(with = UserDtoSerializer::class)
data class UserDTO(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val password: String? = null,
    val authMode: String? = null,
    val authId: String? = null,
) {
    /** The constructor [UserDtoSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(
        seen: Int, firstName: String?, lastName: String?, email: String?, password: String?, authMode: String?,
        authId: String?, marker: Any?,
    ) : this(
        seenOr(seen, 0, firstName, null), seenOr(seen, 1, lastName, null), seenOr(seen, 2, email, null),
        seenOr(seen, 3, password, null), seenOr(seen, 4, authMode, null), seenOr(seen, 5, authId, null),
    )

    companion object {
        private val D by lazy { UserDTO() }

        @JvmStatic
        fun `write$Self$selteza_release`(self: UserDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, UserDtoSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        private fun UserDTO.elements() = listOf<Any?>(firstName, lastName, email, password, authMode, authId)
    }
}
