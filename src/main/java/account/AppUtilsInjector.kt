/*
 * Acts as a provider function that looks up AppUtils in the given component's Koin scope each time
 * it is invoked, forwarding the stored qualifier and parameters.
 */
package account

import android.content.ComponentCallbacks
import app.util4.AppUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AppUtilsInjector(
  private val componentCallbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> AppUtils {
  override fun invoke(): AppUtils =
    componentCallbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
