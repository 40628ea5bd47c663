/*
 * Collects accountManager's account flow while the lifecycle permits; collectLatest cancels
 * handling of any value a newer one supersedes.
 */
package account

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun AccountSettingsFragment.collectAccount() = accountManager.getAccount().flowWithLifecycle(getLifecycle()).collectLatest (
        UserProfileUpdateCoroutine(this, null))
