/*
 * Supplies a ProductDAO on demand from the Koin scope of the given component callbacks, with an
 * optional qualifier and parameters.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import com.galvelio.database.dao.product.ProductDAO
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductDaoProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameter: ParametersDefinition?
) : () -> ProductDAO {

    override fun invoke(): ProductDAO {
        // Each call performs a new scope lookup.
        return callbacks.getKoinScope().get(ProductDAO::class, qualifier, parameter)
    }
}
