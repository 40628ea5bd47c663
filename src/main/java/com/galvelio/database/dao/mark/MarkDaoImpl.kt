/*
 * Implements MarkDao on an ORMLite Dao by joining equality conditions on the product, procedure
 * and step columns. Each public method runs its database work inside catching. The query methods
 * assign a local list inside that block and return it afterwards. Callers therefore get the empty
 * list set beforehand whenever the block does not complete the assignment.
 */
package com.galvelio.database.dao.mark

import com.j256.ormlite.dao.Dao
import com.galvelio.database.utils.catching

class MarkDaoImpl(
    private val ormDao: Dao<MarkDBO, Int>
) : MarkDao {

    override fun create(markDBO: MarkDBO) {
        catching({
            createTask(dbo = markDBO)
        })
    }

    /**
     * The public parameters come as product, procedure, step, but the private task takes
     * procedure, step, product. The call passes them by position in the task's order, so check
     * this call whenever either signature changes.
     */
    override fun queryByProcedureIdStepNumber(productId: Int, procedureId: Int, stepNumber: Int): List<MarkDBO> {
        var result: List<MarkDBO> = arrayListOf()
        catching({
            result = queryByProcedureIdStepNumberTask(procedureId, stepNumber, productId)
        })
        return result
    }

    override fun queryByProductIdByProcedureId(productId: Int, procedureId: Int): List<MarkDBO> {
        var result: List<MarkDBO> = arrayListOf()
        catching({
            result = queryByProductIdByProcedureIdTask(procedureId, productId)
        })
        return result
    }

    override fun deleteByProductId(productId: Int) {
        catching({
            // Removes every mark whose product column equals productId, across all procedures and
            // steps.
            val deleteBuilder = ormDao.deleteBuilder()
            deleteBuilder.where().eq(MarkDBO.FIELD_PRODUCT_ID, productId)
            deleteBuilder.delete()
        })
    }

    private fun createTask(dbo: MarkDBO) {
        ormDao.create(dbo)
    }

    private fun queryByProcedureIdStepNumberTask(
        procedureId: Int,
        stepNumber: Int,
        productId: Int
    ): List<MarkDBO> {
        val builder = ormDao.queryBuilder()
        // The conditions are joined with AND, so a mark is returned only when product, procedure
        // and step all match. The also block returns the query's list straight from the function.
        builder.where()
            .eq(MarkDBO.FIELD_PROCEDURE_ID, procedureId)
            .and()
            .eq(MarkDBO.FIELD_STEP_NUMBER, stepNumber)
            .and()
            .eq(MarkDBO.FIELD_PRODUCT_ID, productId)
            .query()
            .also { return it }
    }

    private fun queryByProductIdByProcedureIdTask(
        procedureId: Int,
        productId: Int
    ): List<MarkDBO> {
        val builder = ormDao.queryBuilder()
        // Same as the step query but without the step condition, so marks from every step of that
        // procedure are returned.
        builder.where()
            .eq(MarkDBO.FIELD_PROCEDURE_ID, procedureId)
            .and()
            .eq(MarkDBO.FIELD_PRODUCT_ID, productId)
            .query()
            .also { return it }
    }
}
