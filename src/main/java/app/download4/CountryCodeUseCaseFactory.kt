/*
 * Supplies the country code use case through Koin on demand, keeping its resolution out of
 * construction time.
 */
package app.download4

import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [GetCountryCodeUseCase] from Koin when invoked.
 */
internal class CountryCodeUseCaseFactory(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * The qualifier picks among definitions of the same type, and a null one picks the default
     * definition.
     */
    override fun invoke(): Any {
        return koinComponent.getKoin().get(GetCountryCodeUseCase::class, qualifier, parameters)
    }
}
