/*
 * Reads and writes mark rows through one ORMLite Dao held by a lazily created shared instance.
 * Each operation runs inside runCatching with an empty second lambda, so callers get no result
 * beyond the return value. Create and delete return nothing, and each query starts from an empty
 * list that is returned unchanged if the assignment inside its block does not complete.
 */
package com.galvelio.database.mark

import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

internal class MarkDaoImpl private constructor(
    private val ormDao: Dao<MarkDBO, Int>
) : MarkDao {

    companion object {
        private var instance: MarkDaoImpl? = null

        /**
         * The first call fixes the instance; later calls return it and ignore the Dao passed in.
         */
        internal fun getInstance(ormDao: Dao<MarkDBO, Int>): MarkDaoImpl {
            return instance ?: run {
                val daoImpl = MarkDaoImpl(ormDao)
                instance = daoImpl
                daoImpl
            }
        }

    }

    override fun create(markDBO: MarkDBO) {
        runCatching({ ormDao.create(markDBO) }, {})
    }

    /**
     * Matches rows where procedure, step number and product all equal the arguments, joined with
     * AND; the product id comes first in the parameter list.
     */
    override fun queryByProcedureIdStepNumber(productId: Int, procedureId: Int, stepNumber: Int): List<MarkDBO> {
        var filtered: List<MarkDBO> = arrayListOf()
        runCatching({
            filtered = ormDao.queryBuilder().where()
                .eq(MarkDBO.FIELD_PROCEDURE_ID, procedureId).and()
                .eq(MarkDBO.FIELD_STEP_NUMBER, stepNumber).and()
                .eq(MarkDBO.FIELD_PRODUCT_ID, productId).query()
        }, {})
        return filtered
    }

    override fun queryByProductIdByProcedureId(productId: Int, procedureId: Int): List<MarkDBO> {
        var filtered: List<MarkDBO> = arrayListOf()
        runCatching({
            filtered = ormDao.queryBuilder().where()
                .eq(MarkDBO.FIELD_PROCEDURE_ID, procedureId).and()
                .eq(MarkDBO.FIELD_PRODUCT_ID, productId).query()
        }, {})
        return filtered
    }

    /**
     * Removes every mark of the product, whatever its procedure or step.
     */
    override fun deleteByProductId(productId: Int) {
        runCatching({
            val deleteBuilder = ormDao.deleteBuilder()
            deleteBuilder.where().eq(MarkDBO.FIELD_PRODUCT_ID, productId)
            deleteBuilder.delete()
        }, {})
    }
}
