/*
 * Lazy provider that resolves AppUtils from the Koin scope of the given component callbacks,
 * passing on the optional qualifier and parameters.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.util4.AppUtils

class HomePageActivityAppUtilsProvider(
    private  val callbacks: ComponentCallbacks,
private  val qualifier: Qualifier?,
private  val parameters: ParametersDefinition?
): Function0<Any?> {
    override fun invoke(): Any? {
        // Each invoke asks the scope again; nothing is cached here.
        return callbacks.getKoinScope().get(AppUtils::class, qualifier, parameters)
    }
}
