/*
 * Resolves AccountManager from the owner's Koin scope each time it is invoked, passing the
 * optional qualifier and parameters through; a null qualifier selects the unqualified definition.
 */
package app.settings

import android.content.ComponentCallbacks
import app.session.AccountManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AccountManagerInjector(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<AccountManager> {
    override fun invoke(): AccountManager =
        owner.getKoinScope().get<AccountManager>(qualifier, parameters)
}
