/*
 * Calls the fragment's logout for each true value it is given and ignores false.
 */
package account

class LogoutFlagCollector(
    private val viewModel: AccountSettingsFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        if (value) {
            viewModel.logout()
        }
    }
}
