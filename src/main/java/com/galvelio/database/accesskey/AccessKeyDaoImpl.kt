/*
 * Reads and writes access-key rows in the tokens table through an ORMLite Dao, offering both
 * blocking methods and RxJava Single or Completable wrappers. Each database call runs inside
 * runCatching. Rx methods pass errors to their emitter, while most blocking methods swallow errors
 * and return an empty list. A single shared instance is created lazily by the companion object.
 * The hashed-token methods run raw SQL and pass each token_id through applySha256.
 */
package com.galvelio.database.accesskey

import com.galvelio.database.utils.runCatching
import com.galvelio.database.utils.DatabaseUtils as Sha256Utils
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.misc.TransactionManager
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Selects only token_id, so column 0 of each raw result row holds the token; the filter matches
 * getActiveTokensQuery.
 */
private const val QUERY_ACTIVE_ACCESS_KEY = "select token_id from tokens where active = 1 and secure = 0 and expired = 0"
private const val TOKEN_ID = "token_id"
private const val ACTIVE = "active"
private const val SECURE = "secure"
private const val EXPIRED = "expired"
private const val PRODUCTS = "products"

internal class AccessKeyDaoImpl private constructor(
    private val ormDao: Dao<AccessKeyDBO, Int>
) : AccessKeyDao {
    companion object {
        private var instance: AccessKeyDaoImpl? = null
        /**
         * The first call fixes the instance, so ormDao arguments passed on later calls are
         * ignored.
         */
        internal fun getInstance(ormDao: Dao<AccessKeyDBO, Int>) =
            (instance ?: AccessKeyDaoImpl(ormDao).also { instance = it })
    }

    override fun checkIfTokenExists(id: String) = Single.create<Boolean> { emitter ->
        runCatching({
            // Emits true when at least one row matches; every matching row is loaded just to test
            // for emptiness.
            emitter.onSuccess(ormDao.queryBuilder().where().eq(TOKEN_ID, id).query().isNotEmpty())
        }, { error -> emitter.onError(error) })
    }

    override fun queryForAllRx() = Single.create<List<AccessKeyDBO>> { emitter ->
        runCatching({ emitter.onSuccess(ormDao.queryForAll()) }, { error -> emitter.onError(error) })
    }

    override fun queryForAll(): List<AccessKeyDBO> {
        var list: List<AccessKeyDBO> = emptyList()
        // On failure the list stays empty, so callers cannot tell an error from an empty table.
        runCatching({ list = ormDao.queryForAll() }, {})
        return list
    }

    override fun queryForAllActive(): List<AccessKeyDBO> {
        var list: List<AccessKeyDBO> = emptyList()
        runCatching({
            list = ormDao.queryBuilder()
                .apply {
                    where().eq(ACTIVE, true).and().eq(EXPIRED, false)
                }.query()
        }, {})
        return list
    }

    override fun getSecuredProductsId(): List<Int> {
        var list: List<Int> = emptyList()
        runCatching({
            list = ormDao.run {
                queryBuilder()
                    .apply {
                        // Only the products column is fetched, so the other fields of the returned
                        // objects stay unset.
                        selectColumns(PRODUCTS)
                        where().eq(ACTIVE, true).and().eq(EXPIRED, false)
                    }
                    .query()
                    .let {
                        val idsList: MutableList<Int> = mutableListOf()
                        // Flattens secured product ids across rows, skipping null products, lists
                        // or ids and keeping duplicates; rows holding [3, 5] and [5] give [3, 5,
                        // 5].
                        for (j: Int in it.indices) {
                            it[j].products?.securedProducts?.indices?.forEach { i ->
                                it[j].products?.securedProducts?.get(i)?.id?.apply {
                                    idsList.add(this)
                                }
                            }
                        }
                        return@run idsList
                    }
            }
        }, {})
        return list
    }

    override fun getAllActiveTokenSHA(): List<String> {
        var list: List<String> = emptyList()
        runCatching({
            list = mutableListOf<String>().apply {
                // A null hash is stored as "", which keeps one entry per row.
                ormDao.queryRaw(QUERY_ACTIVE_ACCESS_KEY).forEach { add(Sha256Utils.applySha256(it[0]) ?: "") }
            }
        }, {})
        return list
    }

    override fun getAllActiveTokenSHARx() = Single.create<List<String>> { emitter ->
        runCatching({
            mutableListOf<String>().apply {
                // The list is emitted only after every row has been hashed; a failure part-way
                // emits an error instead.
                ormDao.queryRaw(getActiveTokensQuery()).forEach { add(Sha256Utils.applySha256(it[0]) ?: "") }
                emitter.onSuccess(this)
            }
        }, { error -> emitter.onError(error) })
    }

    override fun getAllUnSecuredAccessKeys() = Single.create<List<AccessKeyDBO>> { emitter ->
        runCatching({
            // Only token_id is selected, and the elvis operator turns a null result into an empty
            // list.
            emitter.onSuccess(
                ormDao.queryBuilder()
                    .selectColumns(TOKEN_ID)
                    .where()
                    .eq(SECURE, false)
                    .query()
                    ?: emptyList()
            )
        }, { error -> emitter.onError(error) })
    }

    override fun createOrUpdateRx(list: List<AccessKeyDBO>) = Completable.create { emitter ->
        runCatching({
            // Rows are upserted one by one without a transaction, so a failure leaves the earlier
            // rows written and still emits an error.
            list.forEach { ormDao.createOrUpdate(it) }
            emitter.onComplete()
        }, { error -> emitter.onError(error) })
    }

    override fun deleteAllAccessKeySecuredTokens() {
        runCatching({
            ormDao.deleteBuilder()
                .run {
                    where().eq(SECURE, true)
                    // The deleted-row count is discarded, and errors are passed on to the caller.
                    delete()
                }
        }, { error -> throw error })
    }

    override fun deleteAllAndSave(list: List<AccessKeyDBO>) = Completable.create { emitter ->
        runCatching({
            // The delete and the inserts share one transaction, so a failure rolls back and the
            // old rows remain.
            TransactionManager.callInTransaction(ormDao.connectionSource) {
                ormDao.deleteBuilder().delete()
                list.forEach { ormDao.createOrUpdate(it) }
            }
            emitter.onComplete()
        }, { error -> emitter.onError(error) })
    }

    override fun deleteTokenById(id: String) {
        // Failures are ignored, and deleting a missing id has no effect.
        runCatching({
            ormDao.deleteBuilder()
                .run {
                    where().eq(TOKEN_ID, id)
                    delete()
                }
        }, {})
    }


    /**
     * Filters in memory over active, non-expired rows; a row with null products never matches.
     */
    override fun getTokensByProductId(id: Int): List<AccessKeyDBO> =
        queryForAllActive().filter { detail ->
            detail.products?.securedProducts?.any { product -> product.id == id } == true
        }

    private fun getActiveTokensQuery() = "SELECT token_id " +
        "FROM tokens WHERE " +
        "active = 1 AND secure = 0 AND expired = 0"
}
