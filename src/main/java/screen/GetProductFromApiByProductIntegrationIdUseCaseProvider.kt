/*
 * Holds a Koin component with an optional qualifier and parameters, and exposes
 * GetProductFromApiByProductIntegrationIdUseCase as a function, so construction resolves nothing
 * until the use case is asked for.
 */
package screen

import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [GetProductFromApiByProductIntegrationIdUseCase] from Koin for a lazy injection. */
class GetProductFromApiByProductIntegrationIdUseCaseProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> GetProductFromApiByProductIntegrationIdUseCase {
    /**
     * Every invocation performs a fresh Koin lookup.
     */
    override fun invoke(): GetProductFromApiByProductIntegrationIdUseCase =
        component.get(qualifier, parameters)
}
