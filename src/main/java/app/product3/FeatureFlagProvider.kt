/*
 * Each call resolves a BrandsViewModel2 from the Koin scope of the given component, using the
 * stored qualifier and parameters, so the lookup waits until the function object is invoked.
 */
package app.product3

import android.content.ComponentCallbacks
import brands.BrandsViewModel2
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FeatureFlagProvider(
    private val fragment: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BrandsViewModel2 {
    override fun invoke(): BrandsViewModel2 {
        return fragment.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
