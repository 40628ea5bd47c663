/*
 * Resolves AppUtils from the Koin scope of the given component only when the function object is
 * invoked, not when it is built.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.util4.AppUtils

class AppUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameter: ParametersDefinition?
) : () -> AppUtils {

    override fun invoke(): AppUtils {
        // Each call repeats the lookup with the stored qualifier and parameters.
        return callbacks.getKoinScope().get(AppUtils::class, qualifier, parameter)
    }
}
