/*
 * Resolves a StringUtil from the owner's Koin scope, using the stored qualifier and parameters, on
 * each invocation; callers must cast the untyped result.
 */
package account

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.StringUtil
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class StringUtilFactory(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        return owner.getKoinScope().get(StringUtil::class, qualifier, parameters)
    }
}
