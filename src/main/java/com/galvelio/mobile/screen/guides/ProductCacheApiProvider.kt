/*
 * Returns a ProductCacheApi looked up in the given component's Koin scope, forwarding the optional
 * qualifier and parameters.
 */
package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import app.mapper.ProductCacheApi
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

class ProductCacheApiProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProductCacheApi {
    /**
     * The lookup runs on every call, so the scope must exist at that moment, and Koin throws if no
     * matching definition is found.
     */
    override fun invoke(): ProductCacheApi =
        callbacks.getKoinScope().get(ProductCacheApi::class, qualifier, parameters)
}
