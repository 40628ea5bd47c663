/*
 * Defines the persistence operations for procedures, looked up mostly by product id with procedure
 * id or name. The same lookups come in blocking forms, RxJava Single forms and a suspend form
 * keyed by a product integration id.
 */
package com.galvelio.database.dao.procedure

import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.utils.DBOResult
import io.reactivex.rxjava3.core.Single

interface ProcedureDao {

    fun create(procedureDBO: ProcedureDBO): ProcedureDBO?

    fun queryByProduct(productDBO: ProductDBO): ProcedureDBO?

    fun queryByProductId(productId: Int): List<ProcedureDBO>

    fun queryByProductIdProcedureId(productId: Int, procedureId: Int): ProcedureDBO?

    fun queryByProductIdProcedureName(productId: Int, procedureName: String): ProcedureDBO?

    fun getSingleProcedureByProductIdProcedureId(productId: Int, procedureId: Int): Single<DBOResult<ProcedureDBO>>

    fun queryByProductIdRx(productId: Int): Single<List<ProcedureDBO>>

    fun deleteByProductId(productId: Int)

    /**
     * field is a column name, as in ProcedureDBO's FIELD_ constants.
     */
    fun update(productId: Int, procedureId: Int, field: String, value: Any?): Int

    suspend fun getByProductIntegrationIdProcedureId(productIntegrationId: String, procedureId: Int): ProcedureDBO?
}
