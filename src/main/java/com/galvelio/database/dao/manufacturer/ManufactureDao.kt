/*
 * Declares manufacturer storage: create, delete the manufacturers a product references, and list
 * all manufacturers.
 */
package com.galvelio.database.dao.manufacturer

import com.galvelio.database.dao.product.models.ProductDBO

interface ManufactureDao {
    fun create(manufacturerDBO: ManufacturerDBO) : ManufacturerDBO
    fun deleteByProduct(productDBO: ProductDBO)
    fun queryForAll(): MutableList<ManufacturerDBO>
}
