/*
 * Deferred Koin lookup of AppUtils: each invoke resolves it from the Koin scope of the held
 * ComponentCallbacks, passing the stored optional qualifier and parameters through. Nothing is
 * cached here, so every call repeats the lookup.
 */
package com.galvelio.mobile.screen.registration

import android.content.ComponentCallbacks
import app.util4.AppUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAppUtils(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppUtils> {
    override fun invoke(): AppUtils {
        return callbacks.getKoinScope().get(
            AppUtils::class,
            qualifier,
            parameters
        )
    }
}
