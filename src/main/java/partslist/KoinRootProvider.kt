/*
 * Resolves DisclaimerFileSource lazily from the scope that BooleanHashUtils.koinScopeOf returns
 * for a KoinComponent. Each invoke repeats the lookup with the stored qualifier and parameters.
 */
package partslist

import app.download3.DisclaimerFileSource
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import v2.BooleanHashUtils

class KoinRootProvider(
    private val `$this`: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DisclaimerFileSource {
    override fun invoke(): DisclaimerFileSource {
        return BooleanHashUtils.koinScopeOf(`$this`).get(DisclaimerFileSource::class, qualifier, parameters)
    }
}
