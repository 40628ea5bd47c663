/*
 * Resolves a FacebookHelper from the Koin scope of the given component callbacks on every
 * invocation, passing the optional qualifier and parameter definition through unchanged to the
 * lookup.
 */
package account

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.FacebookHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FacebookHelperInjector(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> FacebookHelper {
override fun invoke(): FacebookHelper = callbacks.getKoinScope().get(FacebookHelper::class, qualifier, parameters)}
