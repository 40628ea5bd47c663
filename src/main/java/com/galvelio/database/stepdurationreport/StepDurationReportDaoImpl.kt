/*
 * Stores step duration reports through one shared ORMLite Dao, using the assembly session as the
 * lookup key for deletes and saves. Each operation runs its database work as the first lambda of
 * runCatching and passes an empty second lambda, so callers get no signal when that work does not
 * finish. In that case getAll returns an empty list and save returns its argument unchanged.
 */
package com.galvelio.database.stepdurationreport

import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

class StepDurationReportDaoImpl private constructor(
    private val ormDao: Dao<StepDurationReportDBO, Int>
) : StepDurationReportDao {

    override fun deleteAll() {
        runCatching({
            ormDao.deleteBuilder().delete()
        }, {
        })
    }

    override fun deleteBySessionId(assemblySession: Int) {
        runCatching({
            val deleteBuilder = ormDao.deleteBuilder()
            deleteBuilder.where().eq(StepDurationReportDBO.FIELD_ASSEMBLY_SESSION, assemblySession)
            deleteBuilder.delete()
        }, {
        })
    }

    override fun getAll(): List<StepDurationReportDBO> {
        var all = emptyList<StepDurationReportDBO>()
        runCatching({
            all = ormDao.queryForAll()
        }, {
        })
        return all
    }

    override fun save(stepDurationReportDBO: StepDurationReportDBO): StepDurationReportDBO {
        runCatching({
            // Finds every row for this session to choose between inserting a new row and updating
            // existing ones.
            val existingReport = ormDao.queryBuilder()
                .where()
                .eq(StepDurationReportDBO.FIELD_ASSEMBLY_SESSION, stepDurationReportDBO.assemblySession)
                .query()

            if (existingReport.isEmpty()) {
                ormDao.create(stepDurationReportDBO)
            } else {
                // Updates all rows that match the session, so duplicate rows for one session all
                // receive the same content.
                val updateBuilder = ormDao.updateBuilder()
                updateBuilder.where().eq(StepDurationReportDBO.FIELD_ASSEMBLY_SESSION, stepDurationReportDBO.assemblySession)
                updateBuilder.updateColumnValue(StepDurationReportDBO.FIELD_ASSEMBLY_SESSION, stepDurationReportDBO.assemblySession)
                updateBuilder.updateColumnValue(StepDurationReportDBO.FIELD_CONTENT, stepDurationReportDBO.content)
                updateBuilder.update()
            }
        }, {
        })
        return stepDurationReportDBO
    }

    companion object {
        private var instance: StepDurationReportDaoImpl? = null
        /**
         * Only the Dao passed on the first call is kept; later arguments are ignored.
         */
        internal fun getInstance(ormDao: Dao<StepDurationReportDBO, Int>): StepDurationReportDaoImpl {
            if (instance == null) {
                instance = StepDurationReportDaoImpl(ormDao)
            }
            return instance as StepDurationReportDaoImpl
        }
    }
}
