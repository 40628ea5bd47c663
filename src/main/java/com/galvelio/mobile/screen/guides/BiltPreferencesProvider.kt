/*
 * Wraps retrieval of BiltPreferences in a function object, resolving it from the component's Koin
 * scope whenever invoked.
 */
package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import app.accessories4.BiltPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition

class BiltPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // If Koin has no matching definition for the qualifier, this get call throws rather than
        // returning null.
        return callbacks.getKoinScope().get(BiltPreferences::class, qualifier, parameters)
    }
}
