/*
 * Supplies a HomePresenter on demand from the Koin scope tied to the given component callbacks.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomePresenterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameter: ParametersDefinition?
) : () -> HomePresenter {

    override fun invoke(): HomePresenter {
        // Each call repeats the lookup with the stored qualifier and parameters.
        return callbacks.getKoinScope().get(HomePresenter::class, qualifier, parameter)
    }
}
