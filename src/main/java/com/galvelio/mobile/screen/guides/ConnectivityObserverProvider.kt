package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver

class ConnectivityObserverProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: l70.a_2?,
    private val parameters: z10.a_2<*>?,
) : z10.a_2<Any?> {
    /**
     * Resolves ConnectivityObserver from the Koin scope of callbacks; the result comes back
     * untyped.
     */
    override fun invoke(): Any? {
        return v60.a_2.getKoinScope(callbacks).get(ConnectivityObserver::class, qualifier, parameters)
    }
}
