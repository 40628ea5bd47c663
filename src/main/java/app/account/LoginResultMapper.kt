package app.account

import app.dto.LoginDTO
import app.model.LoginResult
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * Maps a login answer to the LoginResult that is stored: the body's fields, the
 * session id from the biltSessionId cookie, the CSRF token from the body or else its cookie, and
 * the auth mode the login was made with. A refused login (non-2xx, UserApi.login doesn't throw) is read
 * from its error body, so its status ERROR and message reach the sign-in screen.
 */
internal class LoginResultMapper(
    private val authMode: String,
    private val repository: AccountRepositoryImpl,
) : (Response<LoginDTO>) -> LoginResult {

    override fun invoke(response: Response<LoginDTO>): LoginResult {
        val body = response.body() ?: response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
            ?.let { Json { ignoreUnknownKeys = true }.decodeFromString<LoginDTO>(it) }
            ?: throw IllegalStateException("Empty login response")
        val cookies = response.headers().values("Set-Cookie").map { it.substringBefore(';').trim() }
        fun cookie(name: String) = cookies.firstOrNull { it.startsWith("$name=") }?.substringAfter('=')
        return body.toLoginResult().copy(
            csrf = body.csrf ?: cookie("BILT-CSRF-Token"),
            sessionId = cookie("biltSessionId"),
            authMode = authMode,
        )
    }
}
