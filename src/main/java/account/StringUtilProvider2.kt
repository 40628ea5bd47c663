package account

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.StringUtil
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves StringUtil from the Koin scope of the given component on every call, using the optional
 * qualifier and parameters.
 */
internal class StringUtilProvider2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? =
        callbacks.getKoinScope().get<StringUtil>(StringUtil::class, qualifier, parameters)
}
