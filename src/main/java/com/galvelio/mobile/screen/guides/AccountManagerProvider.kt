package com.galvelio.mobile.screen.guides

import app.session.AccountManager
import android.content.ComponentCallbacks

class AccountManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: l70.a_2?,
    private val parameters: z10.a_2<*>?,
) : z10.a_2<Any?> {
    /**
     * Resolves AccountManager from the Koin scope of callbacks on every call.
     */
    override fun invoke(): Any? {
        return v60.a_2.getKoinScope(callbacks).get(AccountManager::class, qualifier, parameters)
    }
}
