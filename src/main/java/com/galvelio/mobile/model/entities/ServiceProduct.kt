/*
 * Declares one mutable, nullable product slot for implementations to hold.
 */
package com.galvelio.mobile.model.entities

import com.galvelio.database.dao.product.models.ProductDBO

interface ServiceProduct {
    var serviceProduct : ProductDBO?
}
