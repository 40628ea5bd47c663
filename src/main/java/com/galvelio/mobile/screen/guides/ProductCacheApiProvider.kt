package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import torrinex.getKoinScope
import app.mapper.ProductCacheApi
import app.model2.KoinQualifier
import org.koin.core.parameter.ParametersHolder

class ProductCacheApiProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProductCacheApi {
    /**
     * Looks up the API on every call in the Koin scope of these callbacks, with the optional
     * qualifier and parameters.
     */
    override fun invoke(): ProductCacheApi =
        callbacks.getKoinScope().get(ProductCacheApi::class, qualifier, parameters)
}
