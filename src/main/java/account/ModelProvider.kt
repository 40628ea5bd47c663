/*
 * Resolves a ForgotPasswordPresenter from the owner's Koin scope, using the stored qualifier and
 * parameters; the result is typed Any, so callers must cast it.
 */
package account

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ModelProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any =
        owner.getKoinScope().get(ForgotPasswordPresenter::class, qualifier, parameters)
}
