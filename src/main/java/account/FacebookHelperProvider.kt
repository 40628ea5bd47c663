/*
 * Resolves a FacebookHelper from the Koin scope of the given Android component each time it is
 * invoked, passing along the stored qualifier and parameters.
 */
package account

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.FacebookHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FacebookHelperProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? {
        return componentCallbacks.getKoinScope().get(FacebookHelper::class, qualifier, parameters)
    }
}
