/*
 * Sends a user's changed data through the client's userApi when the object is invoked.
 */
package app.account

import app.dto.UserDTO

internal class ChangeUserDataCall(
        private val client: AccountRepositoryImpl,
        private val userId: String,
        private val userData: UserDTO
) {
    suspend operator fun invoke() =
            client.userApi.changeUserData(userId, userData)
}
