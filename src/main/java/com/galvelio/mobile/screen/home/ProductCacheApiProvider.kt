/*
 * Supplies a ProductCacheApi on demand by looking it up in the Koin scope tied to the given
 * component callbacks.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.mapper.ProductCacheApi
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductCacheApiProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameter: ParametersDefinition?
) : () -> ProductCacheApi {

    override fun invoke(): ProductCacheApi {
        // The lookup is repeated on every invoke rather than cached.
        return callbacks.getKoinScope().get(ProductCacheApi::class, qualifier, parameter)
    }
}
