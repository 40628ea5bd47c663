/*
 * Resolves AccountManager from the Koin scope of a component each time this no-argument function
 * is invoked.
 */
package com.galvelio.mobile.screen.guides

import app.session.AccountManager
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition

class AccountManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The scope is looked up on every call, and the optional qualifier and parameters are
        // passed through unchanged.
        return callbacks.getKoinScope().get(AccountManager::class, qualifier, parameters)
    }
}
