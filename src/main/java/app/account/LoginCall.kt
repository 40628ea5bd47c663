/*
 * Sends a login request keyed by email through the client's userApi when invoked.
 */
package app.account

import app.dto.LoginDTO
import app.dto.UserDTO
import retrofit2.Response

internal class LoginCall(
    private val client: AccountRepositoryImpl,
    private val email: String,
    private val loginRequest: UserDTO
) {
    /**
     * Returns the raw Retrofit Response, so callers must check its status and body themselves.
     */
    suspend operator fun invoke(): Response<LoginDTO> =
        client.userApi.login(email, loginRequest)
}
