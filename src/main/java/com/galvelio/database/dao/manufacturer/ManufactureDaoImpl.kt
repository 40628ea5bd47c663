/*
 * Implements manufacturer storage over an ORMLite Dao, running each call inside
 * DatabaseUtils.catching. Each method keeps a fallback result in a local that the block
 * overwrites, so a value is returned even when the block stops early.
 */
package com.galvelio.database.dao.manufacturer

import com.galvelio.database.dao.product.models.ProductDBO
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.QueryBuilder
import com.galvelio.database.utils.DatabaseUtils

class ManufactureDaoImpl  constructor(private val dao: Dao<ManufacturerDBO, Int> ): ManufactureDao {

    override fun create(manufacturerDBO: ManufacturerDBO): ManufacturerDBO {
        var manufacturerCreated : ManufacturerDBO = manufacturerDBO
        DatabaseUtils.catching {
            // createIfNotExists returns the stored row when one with this id exists and inserts
            // otherwise; the argument stays the result if the call does not finish.
            manufacturerCreated = dao.createIfNotExists(manufacturerDBO)
        }
        return manufacturerCreated
    }

    /**
     * Removes the product's manufacturer and parent manufacturer rows, each only if set; a product
     * with neither deletes nothing.
     */
    override fun deleteByProduct(productDBO: ProductDBO) {
        DatabaseUtils.catching {
            if (productDBO.manufacturer != null) {
                dao.delete(productDBO.manufacturer)
            }
            if (productDBO.parentManufacturer != null) {
                dao.delete(productDBO.parentManufacturer)
            }
        }
    }

    override fun queryForAll(): MutableList<ManufacturerDBO> {
        var manufacturerList: MutableList<ManufacturerDBO> = mutableListOf()
        DatabaseUtils.catching {
            val manufacturerQuery: QueryBuilder<ManufacturerDBO, Int> = dao.queryBuilder()
            // Grouping by manufacture_id collapses rows sharing an id, then the result is sorted
            // by name in ascending order (true).
            manufacturerQuery.groupBy("manufacture_id")
            manufacturerQuery.orderBy("manufacture_name", true)
            manufacturerList = manufacturerQuery.query()
        }
        return manufacturerList
    }
}
