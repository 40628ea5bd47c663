/*
 * Puts an ORMLite Dao for screen-off rows behind the ScreenOffDao interface. Each insert, query
 * and delete runs inside the project's runCatching helper with an empty second lambda. The
 * companion keeps one instance, built on the first getInstance call.
 */
package com.galvelio.database.screenoff

import com.galvelio.database.stepduration.StepDurationDBO
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

internal class ScreenOffDaoImpl private constructor(private val ormDao: Dao<ScreenOffDBO, Int>) : ScreenOffDao {

    override fun create(screenOffDBO: ScreenOffDBO) {
        runCatching({
            ormDao.create(screenOffDBO)
        }) {}
    }

    override fun getScreenOffListByStepDuration(stepDurationDBO: StepDurationDBO): List<ScreenOffDBO> {
        // Starts empty, so if the query block never assigns a result, the caller gets an empty
        // list rather than null.
        var result = listOf<ScreenOffDBO>()
        runCatching({
            result = ormDao.queryBuilder().where().eq(ScreenOffDBO.FIELD_FK_STEP_DURATION, stepDurationDBO).query()
        }) {}
        return result
    }

    override fun remove(screenOffDBOList: Collection<ScreenOffDBO>) {
        runCatching({
            ormDao.delete(screenOffDBOList)
        }) {}
    }

    companion object {
        private var instance: ScreenOffDao? = null

        /**
         * Only the first call's ormDao is used; later calls return the stored instance and ignore
         * their argument.
         */
        internal fun getInstance(ormDao: Dao<ScreenOffDBO, Int>): ScreenOffDao {
            var result = instance
            if (result == null) {
                result = ScreenOffDaoImpl(ormDao)
                instance = result
            }
            return result
        }
    }
}
