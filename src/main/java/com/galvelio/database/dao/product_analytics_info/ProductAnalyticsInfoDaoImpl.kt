/*
 * Wraps blocking ORMLite calls on product analytics rows in RxJava Completable and Single sources,
 * plus one suspend function. Each reactive method defers its query until subscription and routes a
 * throwable from catching into its handler. Writes and deletes report errors through onError,
 * while both reads emit Failure as a normal value and turn an empty list into Empty. The suspend
 * read returns an empty list on error.
 */
package com.galvelio.database.dao.product_analytics_info

import com.galvelio.database.utils.DBOResult
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Failure
import com.galvelio.database.utils.Success
import com.j256.ormlite.dao.Dao
import com.galvelio.database.utils.catching
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * Implementation of [ProductAnalyticsInfoDao] with [Dao]
 */
class ProductAnalyticsInfoDaoImpl(
    private val ormDao: Dao<ProductAnalyticsInfoDBO, Int>
) : ProductAnalyticsInfoDao {
    /**
     * The insert runs on each subscription, so subscribing twice inserts the row twice.
     */
    override fun create(productAnalyticsInfoDBO: ProductAnalyticsInfoDBO): Completable {
        return Completable.create { e ->
            catching({
                ormDao.create(productAnalyticsInfoDBO)
                e.onComplete()
            }) {
                e.onError(it)
            }
        }
    }

    override fun createAndReturn(productAnalyticsInfoDBO: ProductAnalyticsInfoDBO): Single<DBOResult<ProductAnalyticsInfoDBO>> {
        return Single.create { emitter ->
            catching({
                ormDao.create(productAnalyticsInfoDBO)
                // Emits the same object that was passed in, wrapped in Success and never Empty.
                emitter.onSuccess(Success(productAnalyticsInfoDBO))
            }) {
                emitter.onError(it)
            }
        }
    }

    override fun deleteAllByAssemblyProcessId(assemblyProcessId: String): Completable {
        return Completable.create { e ->
            catching({
                ormDao.run {
                    val deleteBuilder = deleteBuilder()
                    // Removes every row with this assemblyProcessId. Matching zero rows still
                    // completes normally.
                    deleteBuilder.where().eq("assemblyProcessId", assemblyProcessId)
                    deleteBuilder.delete()
                }
                e.onComplete()
            }) {
                e.onError(it)
            }
        }
    }

    override fun deleteByProductId(productId: Int): Completable {
        return Completable.create { e ->
            catching({
                ormDao.run {
                    val deleteBuilder = deleteBuilder()
                    // The column name must match the DBO's column, or the query fails and reaches
                    // onError.
                    deleteBuilder.where().eq("productId", productId)
                    deleteBuilder.delete()
                }
                e.onComplete()
            }) {
                e.onError(it)
            }
        }
    }

    /**
     * Failures do not end the Single with an error; subscribers must check whether the value is
     * Success, Empty or Failure.
     */
    override fun getAll(): Single<DBOResult<List<ProductAnalyticsInfoDBO>>> {
        return Single.create { e ->
            catching({
                ormDao.queryForAll().let {
                    if (it.isNotEmpty()) e.onSuccess(Success(it)) else e.onSuccess(
                        Empty
                    )
                }
            }) {
                e.onSuccess(Failure(it))
            }
        }
    }

    override suspend fun getAllSuspend(): List<ProductAnalyticsInfoDBO> =
        runCatching { ormDao.queryForAll() }.getOrNull() ?: emptyList()

    override fun getByProductIdProcedureId(productId: Int, procedureId: Int, isEmbedded : Boolean) :Single<DBOResult<List<ProductAnalyticsInfoDBO>>> {
        return Single.create {e ->
            catching({
                // The three conditions are joined with AND. For example, productId 5, procedureId
                // 2 and isEmbedded true match only rows holding all three values.
                val queryBuilder = ormDao.queryBuilder().where().eq("productId", productId)
                    .and().eq("procedureId", procedureId)
                    .and().eq("isEmbeddedField", isEmbedded)
                queryBuilder.query().let {
                    if (it.isNotEmpty()) e.onSuccess(Success(it)) else e.onSuccess(
                        Empty)
                }
            }) {
                e.onSuccess(Failure(it))
            }
        }
    }
}
