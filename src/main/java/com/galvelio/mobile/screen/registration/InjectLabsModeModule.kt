/*
 * Looks up LabsModeModule in the Koin scope of the stored ComponentCallbacks whenever invoke is
 * called, forwarding the nullable qualifier and parameters as given. The lookup is not cached, so
 * each call goes back to Koin.
 */
package com.galvelio.mobile.screen.registration

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.LabsModeModule
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectLabsModeModule(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<LabsModeModule> {
    override fun invoke(): LabsModeModule {
        return callbacks.getKoinScope().get(
            LabsModeModule::class,
            qualifier,
            parameters
        )
    }
}
