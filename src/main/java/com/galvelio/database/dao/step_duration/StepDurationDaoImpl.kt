/*
 * Reads and deletes step duration rows through an ORMLite DAO, filtering on the product_id and
 * procedure_id columns. Each database call runs inside DatabaseUtils.catching, and the reactive
 * read wraps the private blocking query in a Single.
 */
package com.galvelio.database.dao.step_duration

import com.j256.ormlite.dao.Dao
import io.reactivex.rxjava3.core.Single
import com.galvelio.database.utils.DatabaseUtils

class StepDurationDaoImpl(private val ormDao: Dao<StepDurationDBO, Int>)
    : StepDurationDao
{

    // Loads every row with the given product_id first and then deletes that loaded list, so the
    // delete only touches rows the query returned.
    override fun deleteByProductId(productId: Int)
    {
        DatabaseUtils.catching {
            val delBuilder = ormDao.queryBuilder()
            delBuilder.where().eq("product_id", productId)
            ormDao.delete(delBuilder.query())
        }
    }

    // Returns an empty list when the query fails.
    private fun getByProductIdProcedureId(productId: Int, procedureId: Int): List<StepDurationDBO>
    {
        var result: List<StepDurationDBO> = emptyList()
        DatabaseUtils.catching({
            result = ormDao.queryBuilder()
                .where().eq("product_id", productId)
                .and().eq("procedure_id", procedureId)
                .query()
        })
        return result;
    }

    override fun getByProductIdProcedureIdRx(productId: Int, procedureId: Int)
            : Single<List<StepDurationDBO>>
    {
        // The query runs again on each subscription, and the Single emits whatever list the helper
        // returns.
        return Single.create {
           it.onSuccess(getByProductIdProcedureId(productId, procedureId))
        }
    }
}
