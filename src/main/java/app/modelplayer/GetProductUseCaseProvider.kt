/*
 * Acts as a no-argument function that, on every call, resolves a
 * GetProductByModelIntegrationIdSuspendUseCase from the object BooleanHashUtils.koinOf returns for
 * the held component, passing the stored qualifier and parameters.
 */
package app.modelplayer

import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByModelIntegrationIdSuspendUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import v2.BooleanHashUtils

class GetProductUseCaseProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parametersProvider: ParametersDefinition?
) : () -> GetProductByModelIntegrationIdSuspendUseCase {
    /**
     * Nothing is cached here, so each invocation goes through get again.
     */
    override fun invoke(): GetProductByModelIntegrationIdSuspendUseCase {
        return BooleanHashUtils.koinOf(koinComponent).get(
            GetProductByModelIntegrationIdSuspendUseCase::class,
            qualifier,
            parametersProvider
        )
    }
}
