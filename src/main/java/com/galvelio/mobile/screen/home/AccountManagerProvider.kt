package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.torrinex.getKoinScope
import app.model2.KoinQualifier
import app.session.AccountManager

/**
 * The scope is fetched on every call, with qualifier and parameters passed through as given.
 */
internal class AccountManagerProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any)?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoinScope().get(AccountManager::class, qualifier, parameters)
    }
}
