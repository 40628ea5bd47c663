/*
 * Returns a ProductModelDAO resolved from the component's Koin scope with the optional qualifier
 * and parameters passed straight through.
 */
package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import com.galvelio.database.dao.product_model.ProductModelDAO
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

class ProductModelDaoProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProductModelDAO {
    /**
     * Nothing is resolved until this is called, and each call repeats the lookup; a missing Koin
     * definition makes it throw.
     */
    override fun invoke(): ProductModelDAO =
        callbacks.getKoinScope().get(ProductModelDAO::class, qualifier, parameters)
}
