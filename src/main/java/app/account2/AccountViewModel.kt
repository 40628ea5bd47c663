/*
 * Performs account maintenance off the main thread: each call launches a coroutine in the view
 * model's scope on the injected dispatcher, so callers get no result and the work is cancelled
 * when the view model is cleared.
 */
package app.account2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Account
import app.session.AccountManager
import app.util4.AppUtils
import com.galvelio.mobile.utils.FacebookHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class AccountViewModel(private val accountRepository: AccountManager,private val facebookHelper: FacebookHelper,private val coreSettings: AppUtils,private val ioDispatcher: CoroutineDispatcher ) : ViewModel() {

    fun updateAccount(previousBuildNumber: Long, firstContextLaunchedIn3_0: Int, firstContextLaunchedIn3_22: Int) {
        viewModelScope.launch(ioDispatcher) {
            val account: Account? = accountRepository.getAccount().value
            // Deleting the cache and copying the Facebook token exclude each other: with
            // previousBuildNumber 310 and a first threshold of 300 the cache is dropped and the
            // token is never copied; the reset check below runs either way.
            if (previousBuildNumber >= firstContextLaunchedIn3_0) {
                accountRepository.deleteCachedAccount()
            } else if (account?.fbToken != null) {
                facebookHelper.fbUserId = account.fbToken
            }
            if (previousBuildNumber >= firstContextLaunchedIn3_22) {
                coreSettings.resetOnBoardingState()
                coreSettings.resetPlayerCoachingMarksState()
                coreSettings.resetProductDetailsCoachingMarksState()
                coreSettings.resetOverviewPageState()
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch(ioDispatcher) {
            accountRepository.deleteCachedAccount()
        }
    }
}
