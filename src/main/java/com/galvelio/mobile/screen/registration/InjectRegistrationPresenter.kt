/*
 * Resolves this package's RegistrationPresenter from the Koin scope of the held ComponentCallbacks
 * on each invoke, forwarding the optional qualifier and parameters. Nothing is stored, so each
 * call asks Koin again.
 */
package com.galvelio.mobile.screen.registration

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectRegistrationPresenter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<RegistrationPresenter> {
    override fun invoke(): RegistrationPresenter {
        return callbacks.getKoinScope().get(
            RegistrationPresenter::class,
            qualifier,
            parameters
        )
    }
}
