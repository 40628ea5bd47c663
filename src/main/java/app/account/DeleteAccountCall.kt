/*
 * Requests deletion of an account through the client's userApi when invoked.
 */
package app.account

import com.galvelio.database.dao.account.AccountDBO

internal class DeleteAccountCall(
        private val client: AccountRepositoryImpl,
        private val userId: String,
        private val account: AccountDBO
) {
    /**
     * Sends both the caller's userId and the account's own userId.
     */
    suspend operator fun invoke() =
            client.userApi.deleteAccount(userId, account.userId)
}
