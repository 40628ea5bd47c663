/*
 * Resolves a StringUtil from the Koin scope of the given component callbacks on every invocation,
 * passing the optional qualifier and parameter definition through unchanged.
 */
package account

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.StringUtil
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class StringUtilInjector(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> StringUtil {
override fun invoke(): StringUtil = callbacks.getKoinScope().get(StringUtil::class, qualifier, parameters)}
