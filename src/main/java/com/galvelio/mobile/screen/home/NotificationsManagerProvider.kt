/*
 * Resolves NotificationsManager from the Koin scope of the given component only when the function
 * object is invoked, not when it is built.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.notifications.NotificationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NotificationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameter: ParametersDefinition?
) : () -> NotificationsManager {

    override fun invoke(): NotificationsManager {
        // A null qualifier or parameters means the lookup uses none.
        return callbacks.getKoinScope().get(NotificationsManager::class, qualifier, parameter)
    }
}
