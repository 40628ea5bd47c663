/*
 * Resolves a FacebookHelper from the owner's Koin scope, using the stored qualifier and
 * parameters, on each invocation; callers must cast the untyped result.
 */
package account

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.FacebookHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FacebookHelperProvider2(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any =
        owner.getKoinScope().get(FacebookHelper::class, qualifier, parameters)
}
