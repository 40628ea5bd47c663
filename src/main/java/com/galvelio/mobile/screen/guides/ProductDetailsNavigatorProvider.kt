package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import app.product.navigation.ProductDetailsNavigator

/**
 * Resolves [ProductDetailsNavigator] from the Koin scope of [callbacks].
 */
class ProductDetailsNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: l70.a_2?,
    private val parameters: z10.a_2<*>?,
) : z10.a_2<Any?> {
    /**
     * Looks up the scope again on every call and keeps no reference to the result, which is typed
     * Any?.
     */
    override fun invoke(): Any? {
        return v60.a_2.getKoinScope(callbacks).get(ProductDetailsNavigator::class, qualifier, parameters)
    }
}
