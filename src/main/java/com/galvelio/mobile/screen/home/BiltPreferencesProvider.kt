/*
 * Supplies BiltPreferences on demand by looking it up in the Koin scope tied to the given
 * component callbacks.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.accessories4.BiltPreferences

class BiltPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameter: ParametersDefinition?
) : () -> BiltPreferences {

    override fun invoke(): BiltPreferences {
        // Nothing is cached here; each call repeats the scope lookup with the same qualifier and
        // parameters.
        return callbacks.getKoinScope().get(BiltPreferences::class, qualifier, parameter)
    }
}
