package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.torrinex.getKoinScope
import app.mapper.ProductCacheApi
import app.model2.KoinQualifier

/**
 * Each call looks up the scope again and passes qualifier and parameters through unchanged.
 */
internal class ProductCacheApiProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any)?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoinScope().get(ProductCacheApi::class, qualifier, parameters)
    }
}
