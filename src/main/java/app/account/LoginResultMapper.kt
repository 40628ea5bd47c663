package app.account

import app.dto.LoginDTO
import app.model.LoginResult
import retrofit2.Response

/**
 * Maps a successful login answer to the LoginResult that is stored: the body's fields, the
 * session id from the biltSessionId cookie, the CSRF token from the body or else its cookie, and
 * the auth mode the login was made with.
 */
internal class LoginResultMapper(
    private val authMode: String,
    private val repository: AccountRepositoryImpl,
) : (Response<LoginDTO>) -> LoginResult {

    override fun invoke(response: Response<LoginDTO>): LoginResult {
        val body = response.body() ?: throw IllegalStateException("Empty login response")
        val cookies = response.headers().values("Set-Cookie").map { it.substringBefore(';').trim() }
        fun cookie(name: String) = cookies.firstOrNull { it.startsWith("$name=") }?.substringAfter('=')
        return body.toLoginResult().copy(
            csrf = body.csrf ?: cookie("BILT-CSRF-Token"),
            sessionId = cookie("biltSessionId"),
            authMode = authMode,
        )
    }
}
