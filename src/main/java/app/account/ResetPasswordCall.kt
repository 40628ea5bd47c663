/*
 * Builds a password-reset payload and sends it with the email through the client's userApi when
 * invoked.
 */
package app.account

import app.dto.UserDTO
import app.model.AuthMode
import okhttp3.ResponseBody
import retrofit2.Response

internal class ResetPasswordCall(
        private val client: AccountRepositoryImpl,
        private val email: String,
        private val password: String
) {
    suspend operator fun invoke(): Response<ResponseBody> {
        val mode = AuthMode.BILT_AUTH_MODE.mode
        // Only the password and auth mode are filled in; every other UserDTO argument is null.
        val userData = UserDTO(null, null, password, null, mode, null)
        return client.userApi.resetPassword(email, userData)
    }
}
