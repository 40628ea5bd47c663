/*
 * Acts as a provider function that fetches the AppSession from the component's Koin scope on every
 * call, forwarding the stored qualifier and parameters.
 */
package account

import android.content.ComponentCallbacks
import brands.AppSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class KoinServiceInjector(
  private val componentCallbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> AppSession {
  override fun invoke(): AppSession =
    componentCallbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
