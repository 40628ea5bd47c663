/*
 * Lazy provider that resolves ProductDetailsNavigator from the Koin scope of the given component
 * callbacks, using the optional qualifier and parameters.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.product.navigation.ProductDetailsNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomePageActivityProductDetailsNavigatorProvider(
    private  val callbacks: ComponentCallbacks,
private  val qualifier: Qualifier?,
private  val parameters: ParametersDefinition?
): Function0<Any?> {
    override fun invoke(): Any? {
        // Each invoke queries the scope again; this class keeps no instance.
        return callbacks.getKoinScope().get(ProductDetailsNavigator::class, qualifier, parameters)
    }
}
