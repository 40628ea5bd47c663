/*
 * Declares access to product analytics rows through RxJava and suspend calls. Rows can be created,
 * listed, filtered by product, procedure and embedded flag, and deleted by product or by assembly
 * process.
 */
package com.galvelio.database.dao.product_analytics_info

import com.galvelio.database.utils.DBOResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

interface ProductAnalyticsInfoDao {

    /**
     * Unlike create, emits the stored row wrapped in DBOResult.
     */
    fun createAndReturn(productAnalyticsInfoDBO: ProductAnalyticsInfoDBO): Single<DBOResult<ProductAnalyticsInfoDBO>>
    fun create(productAnalyticsInfoDBO: ProductAnalyticsInfoDBO): Completable

    suspend fun getAllSuspend(): List<ProductAnalyticsInfoDBO>
    fun getAll(): Single<DBOResult<List<ProductAnalyticsInfoDBO>>>

    /**
     * Matches on all three values together and returns a list, so one combination can yield
     * several rows.
     */
    fun getByProductIdProcedureId(
        productId: Int,
        procedureId: Int,
        isEmbedded: Boolean
    ): Single<DBOResult<List<ProductAnalyticsInfoDBO>>>

    fun deleteByProductId(productId: Int): Completable

    fun deleteAllByAssemblyProcessId(assemblyProcessId: String): Completable
}
