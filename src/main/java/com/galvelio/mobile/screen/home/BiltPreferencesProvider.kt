package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.accessories4.BiltPreferences
import app.torrinex.getKoinScope
import app.model2.KoinQualifier

/**
 * Each call fetches the scope again and forwards qualifier and parameters as given.
 */
internal class BiltPreferencesProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any)?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoinScope().get(BiltPreferences::class, qualifier, parameters)
    }
}
