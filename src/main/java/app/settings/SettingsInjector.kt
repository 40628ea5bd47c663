/*
 * Resolves LabsModePresenter from the owner's Koin scope on each invocation, forwarding the
 * optional qualifier and parameters; a null qualifier picks the unqualified definition.
 */
package app.settings

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SettingsInjector(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<LabsModePresenter> {
    override fun invoke(): LabsModePresenter =
        owner.getKoinScope().get<LabsModePresenter>(qualifier, parameters)
}
