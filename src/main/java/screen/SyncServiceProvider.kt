/*
 * Exposes the ProductDetailsNavigator as a function value backed by a Koin component, so callers
 * can hold it before the navigator itself is resolved.
 */
package screen

import app.product.navigation.ProductDetailsNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [ProductDetailsNavigator] from Koin for a lazy injection. */
class ProductDetailsNavigatorProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> ProductDetailsNavigator {
    /**
     * Lookup happens here, each time.
     */
    override fun invoke(): ProductDetailsNavigator = component.get(qualifier, parameters)
}
