/*
 * Supplies an AccountManager on demand by looking it up in the Koin scope of the given component,
 * passing the stored qualifier and parameters through unchanged on every call.
 */
package account

import android.content.ComponentCallbacks
import app.session.AccountManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AccountManagerInjector(
  private val componentCallbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> AccountManager {
  override fun invoke(): AccountManager =
    componentCallbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
