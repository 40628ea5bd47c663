package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import com.galvelio.database.dao.product.ProductDAO

class ProductDAOProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: l70.a_2?,
    private val parameters: z10.a_2<*>?,
) : z10.a_2<Any?> {
    /**
     * Each invoke repeats the scope lookup; this class holds no resolved DAO.
     */
    override fun invoke(): Any? {
        return v60.a_2.getKoinScope(callbacks).get(ProductDAO::class, qualifier, parameters)
    }
}
