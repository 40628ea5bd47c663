/*
 * Provides create, update, delete and lookup operations for product rows, each running a call on
 * the database's productDao (and manufacturerDao for manufacturer lookups) inside runCatching with
 * a failure block. Most failure blocks are empty, so a method returns whatever it preset before
 * the call: the input object, -1, an empty list or null. Lookups match on several different keys:
 * the row id, product_actual_id, FIELD_INTEGRATION_ID, FIELD_PRODUCT_INTEGRATION_ID, owner or
 * account. Reactive variants either wrap the blocking queries in Single or Completable or run
 * their own query inside the emitter. One instance is cached in the companion object until
 * clearInstance drops it.
 */
package com.galvelio.database.product

import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.account.AccountDBO
import com.galvelio.database.registration.RegistrationDBO
import com.galvelio.database.utils.DBOResponse
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Error
import com.galvelio.database.utils.Success
import com.galvelio.database.utils.runCatching
import io.reactivex.Completable
import io.reactivex.Single
import java.sql.SQLException

/**
 * The constructor is private, so instances come only from getInstance.
 */
class ProductDAOImpl private constructor(
    private val database: OrmLiteBiltDatabase
) : ProductDAO {

    companion object {
        /**
         * Null until the first getInstance call, and again after clearInstance.
         */
        private var instance: ProductDAOImpl? = null

        @JvmStatic
        internal fun getInstance(database: OrmLiteBiltDatabase): ProductDAOImpl {
            // Returns the cached instance when one exists, so a later call with a different
            // database still gets the instance built from the first one.
            return instance ?: ProductDAOImpl(database)
                .also { instance = it }
        }
    }

    /**
     * Writes the whole row matched by the object's id and returns the same object passed in,
     * whether or not the write succeeded.
     */
    override fun update(productDBO: ProductDBO): ProductDBO {
        runCatching({
            database.productDao.update(productDBO)
        }, {})
        return productDBO
    }

    /**
     * Sets one column on the row whose id equals productDBO.id, then re-reads that row; if no
     * re-read value was obtained, the input object is returned as it was.
     */
    override fun update(productDBO: ProductDBO, field: String, value: Any?): ProductDBO {
        var response: ProductDBO? = null
        runCatching({
            val dao = database.productDao
            dao.updateBuilder().apply {
                where().eq("id", productDBO.id)
                updateColumnValue(field, value)
                update()
                // The re-query happens after update() so the returned object holds the value now
                // stored rather than the caller's stale copy.
                response = dao.queryForId(productDBO.id)
            }
        }, {})

        return response ?: productDBO
    }

    /**
     * Unlike the overload above, this matches on product_actual_id and returns the row count from
     * update(); -1 remains when update() never returned.
     */
    override fun update(productId: Int, field: String, value: Any?): Int {
        var response = -1
        runCatching({
            database.productDao.updateBuilder().apply {
                where().eq("product_actual_id", productId)
                updateColumnValue(field, value)
                response = update()
            }
        }, {})

        return response
    }

    /**
     * Same as the Int overload but keyed on FIELD_INTEGRATION_ID, and value must be non-null here.
     */
    override fun update(modelIntegrationId: String, field: String, value: Any): Int {
        var response = -1
        runCatching({
            database.productDao.updateBuilder().apply {
                where().eq("FIELD_INTEGRATION_ID", modelIntegrationId)
                updateColumnValue(field, value)
                response = update()
            }
        }, {})

        return response
    }

    /**
     * The next getInstance call builds a fresh instance.
     */
    override fun clearInstance() {
        instance = null
    }

    /**
     * Returns the given object even when create did not succeed.
     */
    override fun create(productDBO: ProductDBO): ProductDBO {
        runCatching({
            database.productDao.create(productDBO)
        }, {})
        return productDBO
    }

    override fun delete(productDBO: ProductDBO) {
        runCatching({
            database.productDao.delete(productDBO)
        }, {})
    }

    /**
     * Returns every row with this integration id, or an empty list when none match.
     */
    override fun getAllByModelIntegrationId(modelIntegrationId: String): List<ProductDBO> {
        var list: List<ProductDBO> = emptyList()
        runCatching({
            list = database.productDao.queryBuilder().where()
                .eq("FIELD_INTEGRATION_ID", modelIntegrationId)
                .query()
        }, {})
        return list
    }

    /**
     * Loads every product and then issues one single-column update per row through update(product,
     * field, value), each of which also re-reads its row, so n products cost n updates plus n
     * reads.
     */
    override fun markAllProductsUnregistered() {
        runCatching({
            database.productDao.queryForAll().forEach { product ->
                update(product, "is_registered", false)
            }
        }, {})
    }

    /**
     * Two steps: fetch the manufacturer rows whose manufacture_id matches, then OR together
     * conditions matching products whose manufacture_id or parent_manufacture_id equals any of
     * those rows' ids; for manufacturers with ids 3 and 7 the filter is manufacture_id=3 OR
     * parent_manufacture_id=3 OR manufacture_id=7 OR parent_manufacture_id=7.
     */
    override fun productsByManufactureId(manufactureId: Int): List<ProductDBO> {
        var productDBOS: List<ProductDBO> = emptyList()
        runCatching({
            val productBuilder = database.productDao.queryBuilder()

            val productWhere = productBuilder.where()

            val manufactures = database.manufacturerDao.queryBuilder().apply {
                where().eq("manufacture_id", manufactureId)
            }.query()

            // The first manufacturer starts the chain with no leading or(); each later one
            // prepends or() so the clause stays well-formed.
            manufactures?.forEachIndexed { index, manufacture ->
                if (index == 0) {
                    productWhere.eq("manufacture_id", manufacture.id).or()
                        .eq("parent_manufacture_id", manufacture.id)
                } else {
                    productWhere.or().eq("manufacture_id", manufacture.id).or()
                        .eq("parent_manufacture_id", manufacture.id)
                }
            }

            // With no matching manufacturer the where clause is empty, so no product query runs
            // and the empty list is returned.
            if (manufactures != null && manufactures.isNotEmpty()) {
                productBuilder.setWhere(productWhere)
                productDBOS = productBuilder.query()
            }
        }, {})
        return productDBOS
    }

    override fun queryForAll(): List<ProductDBO> {
        var products: List<ProductDBO> = emptyList()
        runCatching({
            products = database.productDao.queryForAll()
        }, {
            // Rebuild the schema when the product table is missing
            runCatching({
                if (!database.productDao.isTableExists()) {
                    database.dropTables()
                    database.onCreate(database.writableDatabase)
                }
            }, {})
        })
        // After a schema rebuild this still returns the empty list, so the caller sees no products
        // on that call.
        return products
    }

    /**
     * Emits whatever queryForAll returns, including its empty-list fallback.
     */
    override fun queryForAllSingle(): Single<List<ProductDBO>> = Single.create { emitter ->
        emitter.onSuccess(queryForAll())
    }

    /**
     * Every keyword must appear: each becomes a substring LIKE on field_search_keywords joined by
     * AND, so ["red","bike"] gives LIKE '%red%' AND LIKE '%bike%'. An empty keyword list returns
     * all products instead.
     */
    override fun queryForByKeywords(keywords: List<String>): List<ProductDBO> {
        var productDBOS: List<ProductDBO> = emptyList()
        if (keywords.isEmpty()) {
            return queryForAll()
        }

        runCatching({
            val builder = database.productDao.queryBuilder()
            val where = builder.where()
            keywords.forEachIndexed { index, keyword ->
                if (index == 0) {
                    where.like(
                        "field_search_keywords",
                        "%$keyword%"
                    )
                } else {
                    where.and().like("field_search_keywords", "%$keyword%")
                }
            }
            builder.setWhere(where)
            productDBOS = builder.query()
        }, {})

        return productDBOS
    }

    /**
     * Lookup order: product_actual_id plus account when an account is given, otherwise
     * product_actual_id alone; if the account search finds nothing, rows owned by the account's
     * userId are scanned for a matching productId, and failing that the product_actual_id search
     * is repeated without the account filter.
     */
    override fun queryForProductByIdAndAccount(id: Int?, accountDBO: AccountDBO?): ProductDBO? {
        var product: ProductDBO? = null

        runCatching({
            var search = database.productDao.queryBuilder().where()
            if (accountDBO != null) {
                search = search
                    .eq(
                        "product_actual_id",
                        id
                    )
                    .and()
                    .eq(
                        "account_id",
                        accountDBO
                    )
            } else {
                search = search.eq(
                    "product_actual_id",
                    id
                )
            }

            product = search.queryForFirst()

            // If we have an account try by userId
            if (product == null && accountDBO != null) {
                // The productId filter runs in memory after loading all of the owner's rows.
                database.productDao.queryBuilder().where()
                    .eq("owner", accountDBO.userId)
                    .query()
                    .firstOrNull { it.productId == id }
                    ?.let {
                        product = it
                    } ?: run {
                    // This last fallback ignores the account, so it can return a product tied to a
                    // different account.
                    product = database.productDao.queryBuilder().where()
                        .eq(
                            "product_actual_id",
                            id
                        )
                        .queryForFirst()
                }
            }
        }, {})

        return product
    }

    /**
     * Finds the product like the first step of queryForProductByIdAndAccount, without its
     * fallbacks, then copies its registrations into a new list; no product or a null registration
     * collection gives an empty list.
     */
    override fun queryForProductRegistration(
        id: Int?,
        accountDBO: AccountDBO?
    ): List<RegistrationDBO> {
        var productDBO: ProductDBO? = null
        val registrationList = mutableListOf<RegistrationDBO>()

        runCatching({
            productDBO = if (accountDBO == null) {
                database.productDao.queryBuilder().where()
                    .eq(
                        "product_actual_id",
                        id
                    )
                    .queryForFirst()
            } else {
                database.productDao.queryBuilder().where()
                    .eq(
                        "product_actual_id",
                        id
                    )
                    .and()
                    .eq(
                        "account_id",
                        accountDBO
                    )
                    .queryForFirst()
            }
        }, {})

        // registrationDBOS() is called outside the runCatching block, so anything it throws
        // reaches the caller.
        productDBO?.let {
            it.registrationDBOS()?.let { registrationDBOs ->
                registrationList.addAll(registrationDBOs)
            }
        }

        return registrationList
    }

    /**
     * Returns the first row whose product_actual_id equals id, or null.
     */
    override fun queryProductById(id: Int): ProductDBO? {
        var product: ProductDBO? = null
        runCatching({
            product = database.productDao.queryBuilder().where()
                .eq("product_actual_id", id)
                .queryForFirst()
        }, {})
        return product
    }

    /**
     * A null from queryProductById becomes an IllegalArgumentException carrying the id, so
     * subscribers must handle an error for "not found".
     */
    override fun queryProductByIdSingle(id: Int): Single<ProductDBO> = Single.create { emitter ->
        queryProductById(id)?.let {
            emitter.onSuccess(it)
        } ?: emitter.onError(IllegalArgumentException("queryProductByIdSingle product is null $id"))
    }

    /**
     * Reports the outcome as a value instead of an error: Success with the row, Empty when none
     * matches, and Error wrapping an SQLException.
     */
    override fun queryProductByIdSingleNew(id: Int): Single<DBOResponse<ProductDBO>> = Single.create { emitter ->
        runCatching({
            database.productDao.queryBuilder().where()
                .eq("product_actual_id", id)
                .queryForFirst()?.let {
                    emitter.onSuccess(Success(it))
                } ?: emitter.onSuccess(Empty)
        }, {
            when (it) {
                is SQLException -> {
                    emitter.onSuccess(Error(it))
                }
            }
        })
    }

    override fun queryProductByModelIntegrationId(modelIntegrationId: String): ProductDBO? {
        var product: ProductDBO? = null
        runCatching({
            product = database.productDao.queryBuilder().where()
                .eq(
                    "FIELD_INTEGRATION_ID",
                    modelIntegrationId
                )
                .queryForFirst()
        }, {})
        return product
    }

    /**
     * Same lookup as queryProductByModelIntegrationId; a null result becomes an
     * IllegalArgumentException carrying the id.
     */
    override fun queryProductByModelIntegrationIdSingle(modelIntegrationId: String): Single<ProductDBO> = Single.create { emitter ->
        queryProductByModelIntegrationId(modelIntegrationId)?.let {
            emitter.onSuccess(it)
        } ?: emitter.onError(IllegalArgumentException("queryProductByModelIntegrationIdSingle product is null $modelIntegrationId"))
    }

    override fun queryProductByProductIntegrationId(productIntegrationId: String): ProductDBO? {
        var product: ProductDBO? = null
        runCatching({
            product = database.productDao.queryBuilder().where()
                .eq(
                    "FIELD_PRODUCT_INTEGRATION_ID",
                    productIntegrationId
                )
                .queryForFirst()
        }, {})

        return product
    }

    /**
     * Same three-way DBOResponse handling as queryProductByIdSingleNew, keyed on
     * FIELD_PRODUCT_INTEGRATION_ID.
     */
    override fun queryProductByProductIntegrationIdSingle(productIntegrationId: String): Single<DBOResponse<ProductDBO>> = Single.create { emitter ->
        runCatching({
            database.productDao.queryBuilder().where()
                .eq(
                    "FIELD_PRODUCT_INTEGRATION_ID",
                    productIntegrationId
                )
                .queryForFirst()?.let {
                    emitter.onSuccess(Success(it))
                } ?: emitter.onSuccess(Empty)
        }, {
            when (it) {
                is SQLException -> {
                    emitter.onSuccess(Error(it))
                }
            }
        })
    }

    /**
     * Builds the same manufacturer-to-product OR chain as productsByManufactureId, but delivers it
     * through a Single and passes failures to onError.
     */
    override fun queryProductsByManufacturerId(manufacturerId: Int): Single<List<ProductDBO>> =
        Single.create { emitter ->
            runCatching({
                val productBuilder = database.productDao.queryBuilder()

                val productWhere = productBuilder.where()

                val manufacturers = database.manufacturerDao.queryBuilder().apply {
                    this.where().eq("manufacture_id", manufacturerId)
                }.query()

                manufacturers?.forEachIndexed { index, manufacturer ->
                    if (index == 0) {
                        productWhere.eq(
                            "manufacture_id",
                            manufacturer.id
                        ).or()
                            .eq(
                                "parent_manufacture_id",
                                manufacturer.id
                            )
                    } else {
                        productWhere.or()
                            .eq(
                                "manufacture_id",
                                manufacturer.id
                            ).or()
                            .eq(
                                "parent_manufacture_id",
                                manufacturer.id
                            )
                    }
                }

                if (manufacturers != null && manufacturers.isNotEmpty()) {
                    productBuilder.setWhere(productWhere)
                    emitter.onSuccess(productBuilder.query())
                }
            }, {
                emitter.onError(it)
            })
           emitter.onSuccess(emptyList())
        }

    /**
     * Adds one eq per integration id, then or(n) merges the last n clauses into one OR, so ids a,
     * b and c become FIELD_INTEGRATION_ID=a OR =b OR =c; all matching rows get
     * is_already_on_backend set to true in a single UPDATE.
     */
    override fun updateProductsAlreadyOnBackendByIds(modelIntegrationIdsToMark: List<String>) {
        runCatching({
            val updateBuilder = database.productDao.updateBuilder()
            val productWhere = updateBuilder.where()

            modelIntegrationIdsToMark.forEach { integrationId ->
                productWhere.eq(
                    "FIELD_INTEGRATION_ID",
                    integrationId
                )
            }

            // The count must equal the number of eq clauses added above, or the OR would combine
            // the wrong terms.
            productWhere.or(modelIntegrationIdsToMark.size)

            updateBuilder.apply {
                setWhere(productWhere)
                updateColumnValue(
                    "is_already_on_backend",
                    true
                )
                update()
            }
        }, {})
    }

    /**
     * Sets the updated column to date, which may be null, on every row with this integration id.
     */
    override fun updateUpdatedDate(modelIntegrationId: String, date: String?): Completable =
        Completable.create { emitter ->
            runCatching({
                val updateBuilder = database.productDao.updateBuilder()
                updateBuilder.where().eq(
                    "FIELD_INTEGRATION_ID",
                    modelIntegrationId
                )

                updateBuilder.apply {
                    updateColumnValue("updated", date)
                    update()
                    // Completion fires after update() returns, whatever the number of rows
                    // changed, zero included.
                    emitter.onComplete()
                }
            }, {
                emitter.onError(it)
            })

        }
}
