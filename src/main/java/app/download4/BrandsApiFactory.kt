/*
 * Defers fetching the brands API from Koin until the function runs, instead of doing it at
 * construction.
 */
package app.download4

import com.galvelio.selteza.api.brands.BrandsApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [BrandsApi] from Koin when invoked.
 */
internal class BrandsApiFactory(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Null parameters mean no injected arguments; the untyped return value must be cast to
     * BrandsApi by the caller.
     */
    override fun invoke(): Any {
        return koinComponent.getKoin().get(BrandsApi::class, qualifier, parameters)
    }
}
