/*
 * Stores access-key rows through an ORMLite Dao and answers queries about them, offering each
 * operation either as a blocking call or as an RxJava Completable or Single built with create.
 * Every operation runs its body through AppUtils.catching. The Rx variants pass a failure to the
 * emitter's onError, while the blocking ones keep their empty default unless the body reaches its
 * final assignment. Rx work starts only when the result is subscribed. The filter columns (secure,
 * active, expired, token_id, products) must match the mapping of AccessKeyDBO, and the raw queries
 * assume a table named tokens.
 */
package com.galvelio.database.dao.access_key

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.GenericRawResults
import com.j256.ormlite.misc.TransactionManager
import io.reactivex.rxjava3.core.Single as b0_2
import io.reactivex.rxjava3.core.Completable as b_2
import com.galvelio.database.utils.DatabaseUtils as AppUtils

class AccessKeyDaoImpl(
    private val ormDao: Dao<AccessKeyDBO, Int>
) : AccessKeyDao {

    /**
     * Each row is written separately outside a transaction, so a failure part way leaves the
     * earlier rows saved before onError is signalled.
     */
    override fun createOrUpdate(accessKeyList: List<AccessKeyDBO>): b_2 =
        b_2.create {
            AppUtils.catching(
                body = {
                    accessKeyList.forEach { accessKey -> ormDao.createOrUpdate(accessKey) }
                    it.onComplete()

                }, onError = { error ->
                    it.onError(error)
                }
            )
        }

    /**
     * Removes only rows whose secure column is true, so unsecured keys survive.
     */
    override fun deleteAllAccessKeySecuredTokens(): b_2 {
        return b_2.create { subscriber ->
            AppUtils.catching(
                body = {
                    val deleteBuilder = ormDao.deleteBuilder()
                    deleteBuilder.where().eq("secure", true)
                    deleteBuilder.delete()
                    subscriber.onComplete()
                },
                onError = { subscriber.onError(it) }
            )
        }
    }

    /**
     * The wipe and the reinsert share one ORMLite transaction, so a failure rolls back both steps
     * and the old rows remain.
     */
    override fun deleteAllAndSave(accessKeyList: List<AccessKeyDBO>): b_2 =
        b_2.create {
            AppUtils.catching(
                body = {
                    TransactionManager.callInTransaction(ormDao.connectionSource) {
                        // A delete builder with no where clause removes every row in the table.
                        ormDao.deleteBuilder().delete()
                        accessKeyList.forEach { ormDao.createOrUpdate(it) }
                    }
                    it.onComplete()
                }, onError = { error -> it.onError(error) }
            )
        }

    /**
     * Blocking and fire-and-forget: the caller gets no deleted count and no error back.
     */
    override fun deleteTokenById(id: String) {
        AppUtils.catching(body = {
            val deleteBuilder = ormDao.deleteBuilder()
            deleteBuilder.where().eq("token_id", id)
            deleteBuilder.delete()
        })
    }

    override fun getAllActiveTokenSHA(): List<String> {
        var tokensShaList: List<String> = emptyList()
        AppUtils.catching(body = {
            val queryActiveSingleColumn =
                "select token_id from tokens where active = 1 and secure = 0 and expired = 0"
            val shaList: MutableList<String> = mutableListOf()
            val results: GenericRawResults<Array<String>> =
                ormDao.queryRaw(queryActiveSingleColumn)
            with(results.iterator()) {
                forEach {
                    val tokenId = it[0]
                    // A null hash is stored as an empty string, so the list size always equals the
                    // number of matching rows.
                    val tokenSha = AppUtils.applySha256(tokenId) ?: ""
                    shaList.add(tokenSha)
                }
            }
            tokensShaList = shaList
        })
        return tokensShaList
    }

    /**
     * Uses the same filter as getAllActiveTokenSHA, through getActiveTokensQuery, but delivers the
     * hashes through a Single.
     */
    override fun getAllActiveTokenSHARx(): b0_2<List<String>> {
        return b0_2.create {
            AppUtils.catching(
                {
                    val queryActiveSingleColumn = getActiveTokensQuery()
                    val tokensShaList: MutableList<String> = mutableListOf()
                    val results: GenericRawResults<Array<String>> =
                        ormDao.queryRaw(queryActiveSingleColumn)
                    with(results.iterator()) {
                        forEach {
                            val tokenId = it[0]
                            val tokenSha = AppUtils.applySha256(tokenId) ?: ""
                            tokensShaList.add(tokenSha)
                        }
                    }
                    it.onSuccess(tokensShaList)

                }, { error -> it.onError(error) }
            )
        }
    }

    /**
     * Only token_id is selected, so the other fields of the returned objects stay unpopulated.
     */
    override fun getAllUnSecuredAccessKeys(): b0_2<List<AccessKeyDBO>> =
        b0_2.create { subscriber ->
            AppUtils.catching(
                body = {
                    val unsecureAccessKeys =
                        ormDao.queryBuilder().selectColumns("token_id").where()
                            .eq("secure", false).query()
                    subscriber.onSuccess(unsecureAccessKeys ?: emptyList())
                }, onError = { error -> subscriber.onError(error) }
            )
        }

    /**
     * Only the products column is loaded, and an id shared by several keys is listed once per key.
     */
    override fun getSecuredProductsId(): List<Int> {
        var productsId = emptyList<Int>()
        AppUtils.catching(body = {
            val queryBuilder = ormDao.queryBuilder()
            queryBuilder.selectColumns("products")
            queryBuilder.where().eq("active", true).and()
                .eq("expired", false)

            val products = queryBuilder.query()
            val securedProductList = mutableListOf<Int>()

            products.forEach { dboObject ->
                dboObject.products?.securedProducts?.forEach { product ->
                    product?.let { securedProductList.add(it.id) }
                }
            }
            productsId = securedProductList
        })

        return productsId
    }

    /**
     * Filters in memory over queryForAllActive, so an empty or failed load gives an empty result.
     */
    override fun getTokensByProductId(productId: Int): List<AccessKeyDBO> {
        val activeKeys = queryForAllActive()

        val accessKeys = mutableListOf<AccessKeyDBO>()
        for (key in activeKeys) {
            val keyProducts = key.products?.securedProducts

            // Keys with no products object or an empty list cannot match and are skipped.
            if (keyProducts == null || keyProducts.isEmpty()) {
                continue
            }
            for (product in keyProducts) {
                if (product.id == productId) {
                    accessKeys.add(key)
                    // Stops at the first match so that a key is added only once. For productId 7
                    // and products [7, 7], the key appears one time.
                    break
                }
            }
        }
        return accessKeys
    }

    override fun queryForAll(): List<AccessKeyDBO> {
        var queryForAll = emptyList<AccessKeyDBO>()
        AppUtils.catching(body = {
            queryForAll = ormDao.queryForAll()
        })
        return queryForAll
    }

    /**
     * Active here means active is true and expired is false. The secure flag is not filtered,
     * unlike the raw token query.
     */
    override fun queryForAllActive(): List<AccessKeyDBO> {
        var result = emptyList<AccessKeyDBO>()
        AppUtils.catching(body = {
            val queryBuilder = ormDao.queryBuilder()
            queryBuilder.where().eq("active", true).and()
                .eq("expired", false)
            result = queryBuilder.query()
        })
        return result
    }

    override fun queryForAllRx(): b0_2<List<AccessKeyDBO>> = b0_2.create { subscriber ->
        AppUtils.catching(
            body = {
                val queryForAll = ormDao.queryForAll()
                subscriber.onSuccess(queryForAll)
            }, onError = { error -> subscriber.onError(error) }
        )
    }

    /**
     * Loads every row with this token_id and emits true when at least one exists.
     */
    override fun checkIfTokenExists(id: String): b0_2<Boolean> = b0_2.create { emitter ->
        AppUtils.catching(
            body = {
                val productsExists = ormDao.queryBuilder()
                    .where()
                    .eq("token_id", id)
                    .query()
                    .isNotEmpty()
                emitter.onSuccess(productsExists)
            }, onError = { emitter.onError(it) }
        )
    }


    /**
     * Selects active, unsecured, unexpired token ids as a single column, which the callers read as
     * it[0].
     */
    private fun getActiveTokensQuery(): String {
        return "SELECT token_id " +
                "FROM tokens " +
                "WHERE active = 1 " +
                "AND secure = 0 " +
                "AND expired = 0"
    }


}
