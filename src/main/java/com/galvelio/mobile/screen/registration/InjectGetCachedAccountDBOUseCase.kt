/*
 * Defers resolution of GetCachedAccountDBOUseCase to call time: invoke asks the Koin scope of the
 * held ComponentCallbacks for that type with the optional qualifier and parameters. Whether
 * repeated calls return the same instance depends on how the type is bound in Koin.
 */
package com.galvelio.mobile.screen.registration

import android.content.ComponentCallbacks
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCachedAccountDBOUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectGetCachedAccountDBOUseCase(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetCachedAccountDBOUseCase> {
    override fun invoke(): GetCachedAccountDBOUseCase {
        return callbacks.getKoinScope().get(
            GetCachedAccountDBOUseCase::class,
            qualifier,
            parameters
        )
    }
}
