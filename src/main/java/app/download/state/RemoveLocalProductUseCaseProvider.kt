/*
 * Wraps a Koin lookup in a no-argument function that yields a RemoveLocalProductUseCase on demand,
 * passing the stored qualifier and parameters, either of which may be null.
 */
package app.download.state

import com.galvelio.mobile.newarchitecture.domain.usecases.RemoveLocalProductUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RemoveLocalProductUseCaseProvider(
    val scope: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> RemoveLocalProductUseCase {
    override fun invoke(): RemoveLocalProductUseCase = scope.getKoin().get(RemoveLocalProductUseCase::class, qualifier, parameters)
}
