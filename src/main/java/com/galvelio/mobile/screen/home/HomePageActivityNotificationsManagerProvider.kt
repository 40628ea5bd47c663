/*
 * Resolves a NotificationsManager from the Koin scope of the held component callbacks each time it
 * is invoked.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as KoinQualifier
import app.notifications.NotificationsManager

/**
 * The declared result is Any, so the NotificationsManager type is lost and a cast is needed to use
 * it.
 */
internal class HomePageActivityNotificationsManagerProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoinScope().get(NotificationsManager::class, qualifier, parameters)
    }
}
