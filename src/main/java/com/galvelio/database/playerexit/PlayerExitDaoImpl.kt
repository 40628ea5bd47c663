/*
 * Gives access to stored player exit rows through an ORMLite Dao, built once and shared through a
 * lazily created instance; each method wraps its ORMLite call in runCatching with an empty second
 * block.
 */
package com.galvelio.database.playerexit

import com.galvelio.database.stepduration.StepDurationDBO
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

class PlayerExitDaoImpl private constructor(private val ormDao: Dao<PlayerExitDBO, Int>) :
    PlayerExitDao {

    override fun create(playerExitDBO: PlayerExitDBO) {
        runCatching({ ormDao.create(playerExitDBO) }, { })
    }

    override fun getPlayerExitListByStepDuration(stepDurationDBO: StepDurationDBO): List<PlayerExitDBO> {
        var result = emptyList<PlayerExitDBO>()

        runCatching({
            result = ormDao
                .queryBuilder()
                .where()
                .eq(PlayerExitDBO.FIELD_FK_STEP_DURATION, stepDurationDBO)
                .query()
        }, { })

        // If the query block never assigns result, callers get the initial empty list.
        return result
    }

    companion object {
        private var instance: PlayerExitDao? = null

        /**
         * Only the first call's ormDao is kept; later calls return the cached instance and ignore
         * their argument.
         */
        internal fun getInstance(ormDao: Dao<PlayerExitDBO, Int>): PlayerExitDao =
            instance ?: PlayerExitDaoImpl(ormDao).also { instance = it }
    }
}
