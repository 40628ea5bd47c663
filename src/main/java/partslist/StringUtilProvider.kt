/*
 * Resolves StringUtil lazily from the scope that BooleanHashUtils.koinScopeOf returns for a
 * KoinComponent. Each invoke performs a new lookup with the stored qualifier and parameters.
 */
package partslist

import com.galvelio.mobile.utils.StringUtil
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import v2.BooleanHashUtils

class StringUtilProvider(
    private val `$this`: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> StringUtil {
    override fun invoke(): StringUtil {
        return BooleanHashUtils.koinScopeOf(`$this`).get(StringUtil::class, qualifier, parameters)
    }
}
