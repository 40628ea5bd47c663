/*
 * Gives deferred access to AppSession as a no-argument function that resolves it from the Koin
 * scope of the held component.
 */
package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import brands.AppSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition

class AppSessionProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Nothing is cached here; each call does a fresh scope lookup with the stored qualifier
        // and parameters.
        return callbacks.getKoinScope().get(AppSession::class, qualifier, parameters)
    }
}
