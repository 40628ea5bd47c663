/*
 * Same deferred-lookup shape as the session provider, but for AppPreferences: Koin is not touched
 * until invoke runs.
 */
package com.galvelio.mobile.screen.player

import android.content.ComponentCallbacks
import accessories.AppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Lazily resolves [AppPreferences] from the Koin scope of the given component. */
class ModelPlayerFragmentInjectFactory5(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: ParametersDefinition?) : () -> Any {
    private val callbacks = callbacks
    private val qualifier = qualifier
    private val parameters = parameters
    
    /**
     * The declared return type is Any, so callers must cast the result to AppPreferences
     * themselves.
     */
    override fun invoke(): Any {
        return ((callbacks).getKoinScope()).get(AppPreferences::class, this.qualifier, this.parameters)
    }
}
