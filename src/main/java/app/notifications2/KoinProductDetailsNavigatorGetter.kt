/*
 * Resolves the ProductDetailsNavigator from the Koin scope of the wrapped component callbacks
 * whenever it is invoked, with the given qualifier and defaultValue.
 */
package app.notifications2

import android.content.ComponentCallbacks
import app.product.navigation.ProductDetailsNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinProductDetailsNavigatorGetter(
    @JvmField val callbacks: ComponentCallbacks,
    @JvmField val qualifier: Qualifier?,
    @JvmField val defaultValue: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any {
        // A fresh lookup happens on each call, so the instance returned follows the scope's
        // registration rather than anything held by this object.
        val productDetailsNavigator: ProductDetailsNavigator = callbacks.getKoinScope().get(ProductDetailsNavigator::class, qualifier, defaultValue)
        return productDetailsNavigator
    }
}
