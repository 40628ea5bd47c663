/*
 * Supplies the HomePageHelper on demand from the Koin scope of the given component callbacks,
 * forwarding the optional qualifier and parameters.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomePageHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameter: ParametersDefinition?
) : () -> HomePageHelper {

    override fun invoke(): HomePageHelper {
        // Looked up on every call.
        return callbacks.getKoinScope().get(HomePageHelper::class, qualifier, parameter)
    }
}
