/*
 * Deferred provider of LabsModeModule, which resolves it from the Koin scope tied to the given
 * component callbacks using the optional qualifier and parameters.
 */
package com.galvelio.mobile.screen.player

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.LabsModeModule
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectLabsModeModule(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) :
    () -> LabsModeModule {
    /**
     * The lookup happens at call time, so a missing definition fails here and not when the
     * provider is built.
     */
    override fun invoke(): LabsModeModule = componentCallbacks.getKoinScope().get<LabsModeModule>(LabsModeModule::class, qualifier, parameters)
}
