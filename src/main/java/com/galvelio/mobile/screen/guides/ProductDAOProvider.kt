/*
 * Exposes ProductDAO resolution as a no-argument function over the Koin scope of the given
 * component callbacks.
 */
package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import com.galvelio.database.dao.product.ProductDAO
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition

class ProductDAOProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // A missing definition makes Koin throw here, so any resolution failure surfaces only when
        // this function is invoked.
        return callbacks.getKoinScope().get(ProductDAO::class, qualifier, parameters)
    }
}
