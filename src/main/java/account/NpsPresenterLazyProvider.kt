/*
 * Resolves a FinishModalPresenter from the Koin scope of the given component each time it is
 * invoked, passing the qualifier and parameters through, and it serves as the initializer of
 * NpsChooserDialog's lazy presenter.
 */
package account

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NpsPresenterLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> FinishModalPresenter {

    override fun invoke(): FinishModalPresenter {
        return callbacks.getKoinScope().get(FinishModalPresenter::class, qualifier, parameters)
    }
}
