package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import app.accessories4.BiltPreferences

class BiltPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: l70.a_2?,
    private val parameters: z10.a_2<*>?,
) : z10.a_2<Any?> {
    /**
     * Resolves BiltPreferences from the Koin scope of callbacks with the given qualifier.
     */
    override fun invoke(): Any? {
        return v60.a_2.getKoinScope(callbacks).get(BiltPreferences::class, qualifier, parameters)
    }
}
