/*
 * Asks the client's userApi to check the given user's session when invoked.
 */
package app.account

internal class CheckSessionCall(
        private val client: AccountRepositoryImpl,
        private val userId: String
) {
    suspend operator fun invoke() =
            client.userApi.checkUserSession(userId)
}
