/*
 * Lets callers obtain the UpdateAccessKeysUseCase through a stored function, with its Koin
 * component, qualifier and parameters fixed at construction.
 */
package screen

import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateAccessKeysUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [UpdateAccessKeysUseCase] from Koin for a lazy injection. */
class UpdateAccessKeysUseCaseProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> UpdateAccessKeysUseCase {
    /**
     * A null qualifier resolves the unqualified definition.
     */
    override fun invoke(): UpdateAccessKeysUseCase = component.get(qualifier, parameters)
}
