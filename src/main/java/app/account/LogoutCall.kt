/*
 * Logs the given user out through the client's userApi when invoked.
 */
package app.account

internal class LogoutCall(
        private val client: AccountRepositoryImpl,
        private val userId: String) {
    suspend operator fun invoke() =
            client.userApi.logout(userId)
}
