/*
 * Requests a verification email for the address, in the given locale, through the client's
 * userApi.
 */
package app.account

internal class SendVerificationEmailCall(
        private val client: AccountRepositoryImpl,
        private val email: String,
        private val locale: String
) {
    suspend operator fun invoke() =
            client.userApi.sendVerificationEmail(email, locale)
}
