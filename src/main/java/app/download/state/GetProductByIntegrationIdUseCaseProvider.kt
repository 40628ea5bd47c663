/*
 * Wraps a Koin lookup in a no-argument function, so a
 * GetProductFromApiByProductIntegrationIdUseCase can be fetched on demand.
 */
package app.download.state

import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetProductByIntegrationIdUseCaseProvider(
    val scope: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> GetProductFromApiByProductIntegrationIdUseCase {
    /**
     * Each call looks the use case up again with the stored qualifier and parameters, so whether
     * the same instance comes back depends on how Koin defines it.
     */
    override fun invoke(): GetProductFromApiByProductIntegrationIdUseCase = scope.getKoin().get(GetProductFromApiByProductIntegrationIdUseCase::class, qualifier, parameters)
}
