/*
 * Resolves ProductDetailsNavigator from the Koin scope of the given component, and the lookup runs
 * on each invoke rather than at construction.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.product.navigation.ProductDetailsNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductDetailsNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameter: ParametersDefinition?
) : () -> ProductDetailsNavigator {

    override fun invoke(): ProductDetailsNavigator {
        // The stored qualifier and parameters go unchanged to the Koin lookup.
        return callbacks.getKoinScope().get(ProductDetailsNavigator::class, qualifier, parameter)
    }
}
