/*
 * Wraps the shared database's manufacturer DAO in one lazily created instance that offers create,
 * delete-by-product and a sorted listing, each inside runCatching so that a failure yields a
 * fallback value.
 */
package com.galvelio.database.manufacturer

import com.galvelio.database.dao.manufacturer.ManufacturerDBO

import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.stmt.QueryBuilder

internal class ManufactureDaoImpl private constructor(
    private val database: OrmLiteBiltDatabase
) : ManufactureDao {

    override fun create(manufacturerDBO: ManufacturerDBO): ManufacturerDBO {
        // Falls back to the given object if the insert fails.
        var manufacturerDBO = manufacturerDBO
        runCatching({
            // createIfNotExists returns the stored row when one with the same id exists, and
            // otherwise inserts and returns the given object.
            manufacturerDBO = database.manufacturerDao.createIfNotExists(manufacturerDBO)
        }, {})
        return manufacturerDBO
    }

    override fun deleteByProduct(productDBO: ProductDBO) {
        runCatching({
            if (productDBO.manufacturer != null) {
                // If this delete throws, the rest of the block is skipped, so the parent
                // manufacturer stays.
                database.manufacturerDao.delete(productDBO.manufacturer)
            }
            if (productDBO.parentManufacturer != null) {
                database.manufacturerDao.delete(productDBO.parentManufacturer)
            }

        }, {})
    }

    override fun queryForAll(): List<ManufacturerDBO> {
        var result: List<ManufacturerDBO> = ArrayList()
        runCatching({
            val builder: QueryBuilder<ManufacturerDBO, Int> = database.manufacturerDao.queryBuilder()
            // Rows sharing a manufacture_id collapse into one and are sorted by name ascending,
            // and on failure the empty list set above is returned.
            builder.groupBy("manufacture_id")
            builder.orderBy("manufacture_name", true)
            result = builder.query()
        }, {})
        return result
    }

    companion object {
        private var instance: ManufactureDaoImpl? = null

        /**
         * Only the database from the first call is kept.
         */
        internal fun getInstance(database: OrmLiteBiltDatabase): ManufactureDaoImpl {
            if (instance == null) {
                instance = ManufactureDaoImpl(database)
            }
            return instance as ManufactureDaoImpl
        }
    }
}
