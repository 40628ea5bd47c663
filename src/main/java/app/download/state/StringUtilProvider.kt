/*
 * Wraps a Koin lookup in a no-argument function that resolves a StringUtil on demand with the
 * stored qualifier and parameters.
 */
package app.download.state

import com.galvelio.mobile.utils.StringUtil
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class StringUtilProvider(
    val scope: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> StringUtil {
    override fun invoke(): StringUtil = scope.getKoin().get(StringUtil::class, qualifier, parameters)
}
