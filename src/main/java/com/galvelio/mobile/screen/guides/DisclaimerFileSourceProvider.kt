/*
 * Resolves DisclaimerFileSource from the component's Koin scope on each invocation, exposing the
 * lookup as a plain no-argument function.
 */
package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import app.download3.DisclaimerFileSource
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition

class DisclaimerFileSourceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The return type is Any?, so the caller is responsible for casting to
        // DisclaimerFileSource.
        return callbacks.getKoinScope().get(DisclaimerFileSource::class, qualifier, parameters)
    }
}
