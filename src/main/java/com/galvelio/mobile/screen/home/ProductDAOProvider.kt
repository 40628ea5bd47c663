package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.torrinex.getKoinScope
import app.model2.KoinQualifier
import com.galvelio.database.dao.product.ProductDAO

/**
 * The scope is fetched on each invoke, and qualifier and parameters are forwarded as given.
 */
internal class ProductDAOProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any)?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoinScope().get(ProductDAO::class, qualifier, parameters)
    }
}
