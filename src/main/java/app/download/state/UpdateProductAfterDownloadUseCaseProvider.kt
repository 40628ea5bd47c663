/*
 * Wraps a Koin lookup in a no-argument function that yields an UpdateProductAfterDownloadUseCase
 * on demand, passing the stored qualifier and parameters, either of which may be null.
 */
package app.download.state

import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductAfterDownloadUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UpdateProductAfterDownloadUseCaseProvider(
    val scope: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> UpdateProductAfterDownloadUseCase {
    override fun invoke(): UpdateProductAfterDownloadUseCase = scope.getKoin().get(UpdateProductAfterDownloadUseCase::class, qualifier, parameters)
}
