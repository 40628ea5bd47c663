/*
 * Turns the lookup of a DisclaimerFileSource into a plain function value that callers can invoke
 * whenever they need the instance.
 */
package screen

import app.download3.DisclaimerFileSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [DisclaimerFileSource] from Koin for a lazy injection. */
class DisclaimerFileSourceProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> DisclaimerFileSource {
    /**
     * Each call repeats the Koin lookup.
     */
    override fun invoke(): DisclaimerFileSource = component.get(qualifier, parameters)
}
