/*
 * Reads and writes product rows through ORMLite and finds products through the manufacturer table
 * and a product's registrations. The product and manufacturer DAOs are fetched from the shared
 * database on every access. Most methods run their statement inside catching and return a default
 * when the block does not produce a result: an empty list, null, -1 or the object passed in. The
 * Rx and suspend variants wrap the same queries, giving Success, Empty or Failure, a Completable
 * or a Result. Rows are keyed three ways: product_actual_id, the model key in FIELD_INTEGRATION_ID
 * and the product key in FIELD_PRODUCT_INTEGRATION_ID.
 */
package com.galvelio.database.dao.product

import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.registration.RegistrationDBO
import com.galvelio.database.utils.DBOResult
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Failure
import com.galvelio.database.utils.Success
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.SelectArg
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.sql.SQLException
import com.galvelio.database.utils.catching

class ProductDAOImpl(
    private val database: OrmLiteBiltDatabase
) : ProductDAO {

    /**
     * Each read of this property calls database.getDao again; the DAO is not stored in a field.
     */
    private val productDao: Dao<ProductDBO, Int>
        get() = database.getDao(ProductDBO::class.java)

    private val manufacturerDao: Dao<ManufacturerDBO, Int>
        get() = database.getDao(ManufacturerDBO::class.java)

    /**
     * The caller's instance is returned; for a generated id ORMLite writes the new key back into
     * that same object.
     */
    override fun create(productDBO: ProductDBO): ProductDBO {
        catching {
            productDao.create(productDBO)
        }
        return productDBO
    }

    /**
     * Rows are matched on the product integration key, not on the primary id, so every row sharing
     * that key is removed.
     */
    override fun delete(productDBO: ProductDBO) {
        catching {
            val builder = productDao.deleteBuilder()
            builder.where().eq("FIELD_PRODUCT_INTEGRATION_ID", productDBO.productIntegrationId)
            builder.delete()
        }
    }

    override fun getAll(): List<ProductDBO> {
        var products: List<ProductDBO> = emptyList()
        catching({
            products = productDao.queryForAll()
        }, {
            // Reading failed because the table is missing: rebuild the schema
            catching {
                if (!productDao.isTableExists()) {
                    database.dropTables()
                    database.onCreate(database.writableDatabase)
                }
            }
        })
        // A failed read returns the empty list; only a rebuild for a missing table discards stored
        // rows.
        return products
    }

    /**
     * Returns every row with the model key, while queryProductByModelIntegrationId returns only
     * the first match.
     */
    override fun getAllByModelIntegrationId(modelIntegrationId: String): List<ProductDBO> {
        var products: List<ProductDBO> = emptyList()
        catching {
            products = productDao.queryBuilder().where().eq("FIELD_INTEGRATION_ID", modelIntegrationId).query()
        }
        return products
    }

    /**
     * getAll yields an empty list when the read fails, so a failure also comes out as Empty here,
     * never as Failure.
     */
    override fun getAllSingle() = Single.create<DBOResult<List<ProductDBO>>> { emitter ->
        val all = getAll()
        if (all.isEmpty()) {
            emitter.onSuccess(Empty)
        } else {
            emitter.onSuccess(Success(all))
        }
    }

    override suspend fun getAllSuspend(): List<ProductDBO> {
        return getAll()
    }

    override suspend fun getByModelIntegrationIdSuspend(modelIntegrationId: String): ProductDBO? {
        return queryProductByModelIntegrationId(modelIntegrationId)
    }

    /**
     * Uses runCatching rather than catching, so any exception from the query becomes null.
     */
    override suspend fun getByProductId(productId: Int): ProductDBO? {
        return runCatching {
            productDao.queryBuilder()
                .where()
                    .eq("product_actual_id", productId)
                .queryForFirst()
        }.getOrNull()
    }

    override suspend fun getProductByProductIntegrationId(productIntegrationId: String): ProductDBO? {
        var dbo: ProductDBO? = null
        catching {
            dbo = queryProductByProductIntegrationId(productIntegrationId)
        }
        return dbo
    }

    /**
     * Each product is written through update(product, field, value), which re-reads the row by id.
     * onComplete fires only after the whole loop; an exception stops the loop, and rows already
     * written stay changed.
     */
    override fun markAllProductsUnregistered(): Completable {
        return Completable.create { emitter ->
            catching({
                for (product in productDao.queryForAll()) {
                    update(product, "is_registered", false)
                }
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }
    }

    override fun productsByManufactureId(manufactureId: Int): List<ProductDBO> {
        var products: List<ProductDBO> = emptyList()
        catching {
            val query = productDao.queryBuilder()
            val where = query.where()
            val manufacturerQuery = manufacturerDao.queryBuilder()
            manufacturerQuery.where().eq("manufacture_id", manufactureId)
            // manufacture_id is matched against the argument, but products are then matched
            // against each manufacturer's row id. For ids 3 and 7 the filter becomes
            // manufacture_id = 3 OR parent_manufacture_id = 3 OR manufacture_id = 7 OR
            // parent_manufacture_id = 7.
            val manufacturers = manufacturerQuery.query()
            // Match products of each manufacturer found and of its sub-manufacturers
            manufacturers?.forEachIndexed { index, manufacturer ->
                if (index == 0) {
                    where.eq("manufacture_id", manufacturer.id).or().eq("parent_manufacture_id", manufacturer.id)
                } else {
                    where.or().eq("manufacture_id", manufacturer.id).or().eq("parent_manufacture_id", manufacturer.id)
                }
            }
            // With no matching manufacturer the where is never applied and no product query runs,
            // so the result stays empty.
            if (!manufacturers.isNullOrEmpty()) {
                query.setWhere(where)
                products = query.query()
            }
        }
        return products
    }

    override fun queryForByKeywords(keywords: List<String>): List<ProductDBO> {
        var products: List<ProductDBO> = emptyList()

        // An empty keyword list means no filter, so every product is returned.
        if (keywords.isEmpty()) {
            return getAll()
        }

        catching {
            val query = productDao.queryBuilder()
            val where = query.where()
            // Keywords are ANDed, so ["red", "bike"] matches only rows whose field_search_keywords
            // contains both. SelectArg binds each pattern as a parameter, but % or _ inside a word
            // still act as LIKE wildcards.
            keywords.forEachIndexed { index, word ->
                if (index == 0) {
                    where.like("field_search_keywords", SelectArg("%${word}%"))
                } else {
                    where.and().like("field_search_keywords", SelectArg("%${word}%"))
                }
            }
            query.setWhere(where)
            products = query.query()
        }
        return products
    }

    /**
     * The registrations are copied into a new list; if the product is not found or the query
     * fails, the list is empty.
     */
    override fun queryForProductRegistration(id: Int?): List<RegistrationDBO> {
        var product: ProductDBO? = null
        val registrationList = arrayListOf<RegistrationDBO>()
        catching {
            product = productDao.queryBuilder().where().eq("product_actual_id", id).queryForFirst()
        }
        product?.registrationDBOS()?.let { registration ->
            registrationList.addAll(registration)
        }
        return registrationList
    }

    override fun queryProductById(id: Int): ProductDBO? {
        var product: ProductDBO? = null
        catching {
            product = productDao.queryBuilder().where().eq("product_actual_id", id).queryForFirst()
        }
        return product
    }

    /**
     * Failures are delivered as a Failure value through onSuccess, so subscribers never receive
     * onError from this Single.
     */
    override fun queryProductByIdSingle(id: Int) = Single.create<DBOResult<ProductDBO>> { emitter ->
        catching({
            val product = productDao.queryBuilder()
                .where()
                .eq("product_actual_id", id)
                .queryForFirst()
            emitter.onSuccess(if (product == null) Empty else Success(product))
        }, {
            emitter.onSuccess(Failure(it))
        })
    }

    override fun queryProductByModelIntegrationId(modelIntegrationId: String): ProductDBO? {
        var product: ProductDBO? = null
        catching {
            product = productDao.queryBuilder().where().eq("FIELD_INTEGRATION_ID", modelIntegrationId).queryForFirst()
        }
        return product
    }

    override fun queryProductByModelIntegrationIdSingle(modelIntegrationId: String) = Single.create<DBOResult<ProductDBO>> { emitter ->
        catching({
            // queryProductByModelIntegrationId runs its own catching, so a failed lookup usually
            // arrives here as null and is emitted as Empty.
            emitter.onSuccess(queryProductByModelIntegrationId(modelIntegrationId)?.let { Success(it) } ?: Empty)
        }, {
            if (it is SQLException) {
                emitter.onSuccess(Failure(it))
            }
        })
    }

    override fun queryProductByProductIntegrationId(productIntegrationId: String): ProductDBO? {
        var product: ProductDBO? = null
        catching {
            product = productDao.queryBuilder().where().eq("FIELD_PRODUCT_INTEGRATION_ID", productIntegrationId).queryForFirst()
        }
        return product
    }

    override fun queryProductByProductIntegrationIdSingle(productIntegrationId: String) = Single.create<DBOResult<ProductDBO>> { emitter ->
        catching({
            val product = productDao.queryBuilder().where()
                .eq("FIELD_PRODUCT_INTEGRATION_ID", productIntegrationId).queryForFirst()
            emitter.onSuccess(product?.let { Success(it) } ?: Empty)
        }, {
            if (it is SQLException) {
                emitter.onSuccess(Failure(it))
            }
        })
    }

    /**
     * Same manufacturer-to-product filter as productsByManufactureId, emitted through a Single.
     */
    override fun queryProductsByManufacturerId(manufacturerId: Int) = Single.create<List<ProductDBO>> { emitter ->
        catching({
            val query = productDao.queryBuilder()
            val where = query.where()
            val manufacturerQuery = manufacturerDao.queryBuilder()
            manufacturerQuery.where().eq("manufacture_id", manufacturerId)
            val manufacturers = manufacturerQuery.query()
            // Match products of each manufacturer found and of its sub-manufacturers
            manufacturers?.forEachIndexed { index, manufacturer ->
                if (index == 0) {
                    where.eq("manufacture_id", manufacturer.id).or().eq("parent_manufacture_id", manufacturer.id)
                } else {
                    where.or().eq("manufacture_id", manufacturer.id).or().eq("parent_manufacture_id", manufacturer.id)
                }
            }
            if (!manufacturers.isNullOrEmpty()) {
                query.setWhere(where)
                emitter.onSuccess(query.query())
            }
        }, {
            emitter.onError(it)
        })
        // A Single keeps only its first signal, so this empty list is the result only when no
        // manufacturer matched; after onSuccess or onError above it is ignored.
        emitter.onSuccess(emptyList())
    }

    override fun update(productDBO: ProductDBO, field: String, value: Any?): ProductDBO {
        var updated: ProductDBO? = null
        // Single quotes are stripped from text values before they go into the statement
        val text = (value as? String)?.filter { it != '\'' }
        catching {
            val builder = productDao.updateBuilder()
            builder.where().eq("id", productDBO.id)
            builder.updateColumnValue(field, text ?: value)
            builder.update()
            // The row is read back by id so the caller gets the stored state; if the block does
            // not complete, the original object is returned.
            updated = productDao.queryForId(productDBO.id)
        }
        return updated ?: productDBO
    }

    override fun update(productDBO: ProductDBO): ProductDBO {
        catching {
            productDao.update(productDBO)
        }
        return productDBO
    }

    /**
     * Matches on product_actual_id rather than id and does not strip quotes. Returns the number of
     * rows updated, or -1 when the update does not complete.
     */
    override fun update(productId: Int, field: String, value: Any?): Int {

        var updated = -1

        catching {
            val updateBuilder = productDao.updateBuilder()
            updateBuilder.where()
                .eq("product_actual_id", productId)

            updateBuilder.updateColumnValue(field, value)
            updated = updateBuilder.update()
        }

        return updated
    }

    /**
     * Sets the same is_already_on_backend flag as the non-suspend method; no extra work is done
     * here.
     */
    override suspend fun updateProductsAlreadyInRoamingByIds(modelIntegrationIdsToMark: List<String>) {
        updateProductsAlreadyOnBackendByIds(modelIntegrationIdsToMark)
    }

    override fun updateProductsAlreadyOnBackendByIds(modelIntegrationIdsToMark: List<String>) {
        catching {
            val builder = productDao.updateBuilder()
            val where = builder.where()
            // Each id adds one eq clause, and where.or(n) joins the last n clauses into one OR.
            // For ["a", "b"] the filter is FIELD_INTEGRATION_ID = 'a' OR FIELD_INTEGRATION_ID =
            // 'b'.
            for (id in modelIntegrationIdsToMark) {
                where.eq("FIELD_INTEGRATION_ID", id)
            }
            where.or(modelIntegrationIdsToMark.size)
            builder.setWhere(where)
            builder.updateColumnValue("is_already_on_backend", true)

            builder.update()
        }
    }

    /**
     * Any exception becomes a failed Result; on success the value is the number of rows updated.
     */
    override suspend fun updateSuspend(productId: Int, field: String, value: Any?): Result<Int> = runCatching<Int> {
        val updateBuilder = productDao.updateBuilder()

        updateBuilder.where()
            .eq("product_actual_id", productId)

        updateBuilder.updateColumnValue(field, value)

        updateBuilder.update()
    }

    /**
     * Matches on the model key, so several rows may change; the count of updated rows is returned,
     * or -1 when the block does not complete.
     */
    override fun update(modelIntegrationId: String, field: String, value: Any?): Int {
        var count = -1
        catching {
            val builder = productDao.updateBuilder()
            builder.where().eq("FIELD_INTEGRATION_ID", modelIntegrationId)
            builder.updateColumnValue(field, value)
            count = builder.update()
        }
        return count
    }

    /**
     * Keyed by the product integration key, and failures reach subscribers through onError.
     */
    override fun updateUpdatedDate(productIntegrationId: String, date: String): Completable {
        return Completable.create { emitter ->
            catching({
                val builder = productDao.updateBuilder()
                builder.where().eq("FIELD_PRODUCT_INTEGRATION_ID", productIntegrationId)
                builder.updateColumnValue("updated", date)
                builder.update()
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }
    }

    /**
     * Keyed by the model integration key instead, and failures are not reported to the caller.
     */
    override suspend fun updateUpdatedDateSuspend(modelIntegrationId: String, date: String) {
        catching {
            val builder = productDao.updateBuilder()
            builder.where().eq("FIELD_INTEGRATION_ID", modelIntegrationId)
            builder.updateColumnValue("updated", date)
            builder.update()
        }
    }
}
