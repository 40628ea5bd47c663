/*
 * Declares parts-list operations scoped to a product: lookup by part number, insert, and deletion
 * of all of a product's parts.
 */
package com.galvelio.database.dao.parts_list

import com.galvelio.database.dao.product.models.ProductDBO

interface PartsListDao {
    fun queryByPartNum(name: String, productDBO: ProductDBO): PartsListDBO?
    fun create(partsListDBO: PartsListDBO): PartsListDBO
    fun deleteByProduct(productDBO: ProductDBO)
}
