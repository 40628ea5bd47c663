/*
 * Wraps an ORMLite DAO for statistics message rows behind StatisticsMessageDao, logging each
 * create and delete and running every ORM call inside runCatching. Instances come only from
 * getInstance, which keeps one shared object.
 */
package com.galvelio.database.statisticsmessage

import com.galvelio.database.utils.DatabaseUtils
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

class StatisticsMessageDaoImpl private constructor(internal val ormDao: Dao<StatisticsMessageDBO, Int>) : StatisticsMessageDao {

    override fun create(message: StatisticsMessageDBO): StatisticsMessageDBO {
        val logger = DatabaseUtils.biltLogger()
        logger.d("StatisticsMessage created: " + message)
        // Returns the object it was given, whatever happens inside the insert block.
        runCatching({ ormDao.create(message) }, { })
        return message
    }

    override fun delete(message: StatisticsMessageDBO) {
        val logger = DatabaseUtils.biltLogger()
        logger.d("StatisticsMessage deleted: " + message)
        runCatching({ ormDao.delete(message) }, { })
    }

    override fun queryForAll(): List<StatisticsMessageDBO> {
        var messages: List<StatisticsMessageDBO> = emptyList()

        // messages keeps its empty default unless this block finishes the assignment.
        runCatching({ messages = ormDao.queryForAll() }, { })

        return messages
    }

    companion object {

        private var instance: StatisticsMessageDaoImpl? = null

        /**
         * Only the first call's ormDao is used; later calls return that instance and ignore their
         * argument.
         */
        internal fun getInstance(ormDao: Dao<StatisticsMessageDBO, Int>): StatisticsMessageDaoImpl {
            if (instance == null) {
                instance = StatisticsMessageDaoImpl(ormDao)
            }

            return instance as StatisticsMessageDaoImpl
        }
    }

}
