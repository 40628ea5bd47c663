/*
 * Gives a single process-wide holder for the product, which stays null until something assigns it.
 */
package com.galvelio.mobile.model.entities

import com.galvelio.database.dao.product.models.ProductDBO

object ServiceProductImpl : ServiceProduct {
    override var serviceProduct: ProductDBO? = null
}
