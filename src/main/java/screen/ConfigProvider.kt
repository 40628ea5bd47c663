/*
 * Function object that looks up AppPreferences from the given component's Koin container on each
 * invocation, using the stored qualifier and parameters.
 */
package screen

import app.accessories4.AppPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConfigProvider(
  private val koinAware: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> Any {
  override fun invoke(): Any = koinAware.getKoin().get(AppPreferences::class, qualifier, parameters)
}
