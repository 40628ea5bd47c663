package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.download4.ConnectorService
import app.torrinex.getKoinScope
import app.model2.KoinQualifier

/**
 * The scope is looked up on every call, with qualifier and parameters forwarded unchanged.
 */
internal class ConnectorServiceProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any)?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoinScope().get(ConnectorService::class, qualifier, parameters)
    }
}
