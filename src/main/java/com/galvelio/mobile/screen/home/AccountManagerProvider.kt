/*
 * Supplies an AccountManager on demand by looking it up in the Koin scope tied to the given
 * component callbacks.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.session.AccountManager

class AccountManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameter: ParametersDefinition?
) : () -> AccountManager {

    override fun invoke(): AccountManager {
        // The lookup runs on every call, so nothing is cached here.
        return callbacks.getKoinScope().get(AccountManager::class, qualifier, parameter)
    }
}
