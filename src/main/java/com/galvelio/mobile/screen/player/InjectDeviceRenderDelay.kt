/*
 * Supplies DeviceRenderDelay on demand by asking the component's Koin scope for it, with an
 * optional qualifier and parameter definition.
 */
package com.galvelio.mobile.screen.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectDeviceRenderDelay(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) :
    () -> DeviceRenderDelay {
    /**
     * Nothing is cached here, so each call performs a fresh scope lookup.
     */
    override fun invoke(): DeviceRenderDelay =
        componentCallbacks.getKoinScope().get<DeviceRenderDelay>(DeviceRenderDelay::class, qualifier, parameters)
}
