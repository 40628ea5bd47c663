/*
 * Wraps a Koin lookup in a no-argument function that yields an AddProductToRoamingUseCase on
 * demand, passing the stored qualifier and parameters, either of which may be null.
 */
package app.download.state

import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AddProductToRoamingUseCaseProvider(
    val scope: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> AddProductToRoamingUseCase {
    override fun invoke(): AddProductToRoamingUseCase = scope.getKoin().get(AddProductToRoamingUseCase::class, qualifier, parameters)
}
