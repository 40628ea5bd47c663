/*
 * Defers the lookup of an InstructionPresenter until it is invoked, then asks the Koin scope
 * attached to the component for it.
 */
package productinfo

import android.content.ComponentCallbacks
import com.galvelio.mobile.screen.base.InstructionPresenter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InstructionPresenterProvider(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> InstructionPresenter {
    /**
     * The scope is read when this runs, not when the provider is built.
     */
    override fun invoke(): InstructionPresenter = callbacks.getKoinScope().get(InstructionPresenter::class, qualifier, parameters)
}
