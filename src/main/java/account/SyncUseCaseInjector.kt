/*
 * Resolves a SyncProductUpdatesUseCase from the Koin scope of the given component callbacks each
 * time it is invoked, forwarding the optional qualifier and parameter definition unchanged to that
 * lookup.
 */
package account

import android.content.ComponentCallbacks
import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SyncUseCaseInjector(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> SyncProductUpdatesUseCase {
override fun invoke(): SyncProductUpdatesUseCase = callbacks.getKoinScope().get(SyncProductUpdatesUseCase::class, qualifier, parameters)}
