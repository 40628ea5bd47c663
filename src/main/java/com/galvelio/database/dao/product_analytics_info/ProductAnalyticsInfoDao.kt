package com.galvelio.database.dao.product_analytics_info

import com.galvelio.database.utils.DBOResult
import io.reactivex.rxjava3.core.Single as b0_2
import io.reactivex.rxjava3.core.Completable as b_2

interface ProductAnalyticsInfoDao {

    fun createAndReturn(productAnalyticsInfoDBO: ProductAnalyticsInfoDBO): b0_2<DBOResult<ProductAnalyticsInfoDBO>>
    fun create(productAnalyticsInfoDBO: ProductAnalyticsInfoDBO): b_2

    suspend fun getAllSuspend(): List<ProductAnalyticsInfoDBO>
    fun getAll(): b0_2<DBOResult<List<ProductAnalyticsInfoDBO>>>

    /**
     * Matches on all three columns together, so embedded and non-embedded rows are returned
     * separately.
     */
    fun getByProductIdProcedureId(
        productId: Int,
        procedureId: Int,
        isEmbedded: Boolean
    ): b0_2<DBOResult<List<ProductAnalyticsInfoDBO>>>

    fun deleteByProductId(productId: Int): b_2

    /**
     * Removes every row that shares the given assembly process id.
     */
    fun deleteAllByAssemblyProcessId(assemblyProcessId: String): b_2
}
