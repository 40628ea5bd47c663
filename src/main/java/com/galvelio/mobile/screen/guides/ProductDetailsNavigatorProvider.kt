/*
 * Defers obtaining ProductDetailsNavigator until the function is called, so the value is built
 * only when needed, from the component's current Koin scope.
 */
package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import app.product.navigation.ProductDetailsNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition

/**
 * Resolves [ProductDetailsNavigator] from the Koin scope of [callbacks].
 */
class ProductDetailsNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The qualifier and parameters may each be null, in which case Koin uses the unqualified
        // definition without extra parameters.
        return callbacks.getKoinScope().get(ProductDetailsNavigator::class, qualifier, parameters)
    }
}
