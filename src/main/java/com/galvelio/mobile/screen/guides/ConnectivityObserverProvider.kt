/*
 * Supplies ConnectivityObserver lazily by resolving it from the Koin scope of the given component
 * each time the function is invoked.
 */
package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition

class ConnectivityObserverProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // A non-null qualifier selects a named definition, and non-null parameters are forwarded
        // to that definition at resolution time.
        return callbacks.getKoinScope().get(ConnectivityObserver::class, qualifier, parameters)
    }
}
