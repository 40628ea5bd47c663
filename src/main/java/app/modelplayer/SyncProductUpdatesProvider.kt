/*
 * Provides SyncProductUpdatesUseCase on demand, looking it up in the component's Koin container on
 * every invocation.
 */
package app.modelplayer

import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SyncProductUpdatesProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    /**
     * The qualifier and parameters are forwarded as given, so null means the default definition.
     */
    override fun invoke(): Any =
        component.getKoin().get(SyncProductUpdatesUseCase::class, qualifier, parameters)
}
