/*
 * Resolves a ConnectorService from the Koin scope of the held component callbacks whenever it is
 * invoked.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.download4.ConnectorService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as KoinQualifier

/**
 * The result is typed as Any, so a cast back to ConnectorService is needed to use it.
 */
internal class ConnectorServiceProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoinScope().get(ConnectorService::class, qualifier, parameters)
    }
}
