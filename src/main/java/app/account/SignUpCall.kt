/*
 * Registers a user through userApi and returns the SignUpDTO, with the auth mode chosen by whether
 * a Facebook token is given.
 */
package app.account

import app.dto.SignUpDTO
import app.dto.UserDTO
import app.model.AuthMode

internal class SignUpCall(
    private val facebookToken: String?,
    private val firstName: String?,
    private val lastName: String?,
    private val email: String?,
    private val phone: String?,
    private val client: AccountRepositoryImpl,
    private val userId: String
) {
    suspend operator fun invoke(): SignUpDTO {
        // A null facebookToken selects BILT mode; any non-null token selects Facebook mode.
        val mode = if (facebookToken == null) AuthMode.BILT_AUTH_MODE.mode
        else AuthMode.FACEBOOK_AUTH_MODE.mode
        val userData = UserDTO(firstName, lastName, email, phone, mode, facebookToken)
        return client.userApi.signUp(userId, userData)
    }
}
