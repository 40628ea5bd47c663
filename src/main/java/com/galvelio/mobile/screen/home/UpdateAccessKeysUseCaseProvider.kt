/*
 * Supplies the UpdateAccessKeysUseCase on demand by looking it up in the Koin scope tied to the
 * given component callbacks.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateAccessKeysUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UpdateAccessKeysUseCaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameter: ParametersDefinition?
) : () -> UpdateAccessKeysUseCase {

    override fun invoke(): UpdateAccessKeysUseCase {
        // Each call repeats the lookup, passing the optional qualifier and parameter definition
        // through unchanged.
        return callbacks.getKoinScope().get(UpdateAccessKeysUseCase::class, qualifier, parameter)
    }
}
