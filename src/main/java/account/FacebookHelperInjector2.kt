/*
 * Resolves a FacebookHelper from the component's Koin scope on each call. SPSignUpFragment uses it
 * as the initializer of a synchronized lazy, so there the lookup happens once per fragment.
 */
package account

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.FacebookHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class FacebookHelperInjector(
  private val componentCallbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> FacebookHelper {
  override fun invoke(): FacebookHelper =
    componentCallbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
