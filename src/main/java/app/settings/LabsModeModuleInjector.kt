/*
 * Resolves LabsModeModule from the owner's Koin scope whenever it is invoked, forwarding the
 * optional qualifier and parameters; every call performs a fresh lookup in that scope.
 */
package app.settings

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.LabsModeModule
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LabsModeModuleInjector(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<LabsModeModule> {
    override fun invoke(): LabsModeModule =
        owner.getKoinScope().get<LabsModeModule>(qualifier, parameters)
}
