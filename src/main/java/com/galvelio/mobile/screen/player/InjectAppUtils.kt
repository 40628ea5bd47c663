/*
 * A no-argument provider that looks up AppUtils in the Koin scope of the given component, passing
 * along the optional qualifier and parameters.
 */
package com.galvelio.mobile.screen.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.util4.AppUtils

class InjectAppUtils(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) :
    () -> AppUtils {
    /**
     * The lookup runs on every call rather than at construction, so the scope only has to be ready
     * when this is invoked.
     */
    override fun invoke(): AppUtils = componentCallbacks.getKoinScope().get<AppUtils>(AppUtils::class, qualifier, parameters)
}
