/*
 * Turns a Koin scope lookup into a no-argument function: every invoke resolves a FacebookHelper
 * from the owning component's scope, forwarding the stored qualifier and parameters, and returns
 * it typed only as Any?.
 */
package account

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.FacebookHelper
import org.koin.android.ext.android.getKoinScope

class FacebookHelperProvider3(
    private val owner: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? {

            return owner.getKoinScope().get(
                FacebookHelper::class,
                qualifier,
                parameters
            )

    }
}
