/*
 * Function object that fetches AppSession from the Koin container of the supplied component each
 * time it is invoked, with the stored qualifier and parameters.
 */
package screen

import brands.AppSession
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TabletInfoProvider(
  private val koinAware: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> Any {
  override fun invoke(): Any = koinAware.getKoin().get(AppSession::class, qualifier, parameters)
}
