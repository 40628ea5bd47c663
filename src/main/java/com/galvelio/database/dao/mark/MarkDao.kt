/*
 * Declares mark storage: insert, look up by product and procedure with or without a step, and
 * delete by product.
 */
package com.galvelio.database.dao.mark

interface MarkDao {
    fun create(markDBO: MarkDBO)
    fun queryByProcedureIdStepNumber(productId: Int, procedureId: Int, stepNumber: Int): List<MarkDBO>
    fun queryByProductIdByProcedureId(productId: Int, procedureId: Int): List<MarkDBO>

    fun deleteByProductId(productId: Int)
}
