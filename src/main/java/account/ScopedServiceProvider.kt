/*
 * Resolves an AccountManager from the Koin scope of the given Android component each time it is
 * invoked, using the stored qualifier and parameters.
 */
package account

import android.content.ComponentCallbacks
import app.session.AccountManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ScopedServiceProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? {
        return componentCallbacks.getKoinScope().get(AccountManager::class, qualifier, parameters)
    }
}
