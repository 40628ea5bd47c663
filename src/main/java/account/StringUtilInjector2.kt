/*
 * Returns the StringUtil resolved from the component's Koin scope each time it is called,
 * forwarding the stored qualifier and parameters unchanged.
 */
package account

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.StringUtil
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class StringUtilInjector(
  private val componentCallbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> StringUtil {
  override fun invoke(): StringUtil =
    componentCallbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
