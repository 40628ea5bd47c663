/*
 * Looks up GuidesPresenter, declared in this same package, from the Koin scope of the held
 * component whenever called.
 */
package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition

class GuidesPresenterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The scope is fetched at call time, so resolution uses the component's scope as it stands
        // then.
        return callbacks.getKoinScope().get(GuidesPresenter::class, qualifier, parameters)
    }
}
