/*
 * Acts as a function that resolves a ProductDetailsNavigator from the given component's Koin
 * scope, using the stored qualifier and parameters, and looks it up again on every invoke.
 */
package app.notifications.details

import android.content.ComponentCallbacks
import app.product.navigation.ProductDetailsNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductDataProvider(
    private val compo: ComponentCallbacks,
    private val qual: Qualifier?,
    private val params: ParametersDefinition?,
) : () -> ProductDetailsNavigator {
    override fun invoke(): ProductDetailsNavigator {
        return compo.getKoinScope().get(ProductDetailsNavigator::class, qual, params)
    }
}
