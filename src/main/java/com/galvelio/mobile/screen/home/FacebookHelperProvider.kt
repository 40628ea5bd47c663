/*
 * Supplies a FacebookHelper on demand from the Koin scope tied to the given component callbacks.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.FacebookHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FacebookHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameter: ParametersDefinition?
) : () -> FacebookHelper {

    override fun invoke(): FacebookHelper {
        // The qualifier and parameter definition, either of which may be null, are forwarded
        // unchanged on each call.
        return callbacks.getKoinScope().get(FacebookHelper::class, qualifier, parameter)
    }
}
