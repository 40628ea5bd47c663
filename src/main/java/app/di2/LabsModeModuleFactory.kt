/*
 * Wraps a Koin lookup of LabsModeModule as a no-argument function, deferring resolution until
 * invoke.
 */
package app.di2

import com.galvelio.mobile.utils.LabsModeModule
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LabsModeModuleFactory(
    private val scope: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LabsModeModule {
    /**
     * Each call queries the container again with the stored qualifier and parameters.
     */
    override fun invoke(): LabsModeModule =
        scope.getKoin().get(LabsModeModule::class, qualifier, parameters)
}
