/*
 * Wraps ValidateTokenUseCase resolution in a function type, so the dependency is looked up from
 * Koin only at the moment of use.
 */
package screen

import com.galvelio.mobile.newarchitecture.domain.usecases.ValidateTokenUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [ValidateTokenUseCase] from Koin for a lazy injection. */
class ValidateTokenUseCaseProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> ValidateTokenUseCase {
    /**
     * Koin throws if nothing matches.
     */
    override fun invoke(): ValidateTokenUseCase = component.get(qualifier, parameters)
}
