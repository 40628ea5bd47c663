/*
 * Looks up an AccountManager in the Koin scope of the given component callbacks on each
 * invocation, handing the optional qualifier and parameter definition straight through.
 */
package account

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.session.AccountManager

class AccountManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> AccountManager {
override fun invoke(): AccountManager = callbacks.getKoinScope().get(AccountManager::class, qualifier, parameters)}
