/*
 * Wraps an ORMLite Dao for AttributeDBO behind AttributeDao, offering create, single-column update
 * and delete, each run inside runCatching with an empty error handler. A failed create becomes an
 * IllegalStateException, a failed update returns null, and delete gives no signal at all.
 */
package com.galvelio.database.attribute

import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

class AttributeDaoImpl private constructor(private val ormDao: Dao<AttributeDBO, Int>) : AttributeDao {

    override fun create(attributeDBO: AttributeDBO): AttributeDBO {
        // This flag is set only after ormDao.create returns, so an exception leaves it false and
        // check then throws IllegalStateException.
        var created = false

        runCatching({
            ormDao.create(attributeDBO)
            created = true
        }, onExceptionReceived = {

        })

        check(created) { "Attribute was not stored" }

        return attributeDBO
    }

    override fun update(attributeDBO: AttributeDBO, field: String, value: Any): AttributeDBO? {
        var newAttributeDBO: AttributeDBO? = null

        runCatching({
            ormDao.updateBuilder()
                    .run {
                        where().eq("id", attributeDBO.id)
                        updateColumnValue(field, value)
                        update()
                    }

            // Re-reads the row so the caller gets its stored state; the result stays null if the
            // update or query throws, or if no row has that id.
            newAttributeDBO = ormDao.queryForId(attributeDBO.id)
        }, onExceptionReceived = {

        })

        return newAttributeDBO
    }

    override fun delete(attributeDBO: AttributeDBO) {
        runCatching({
            ormDao.delete(attributeDBO)
        }, onExceptionReceived = {

        })
    }

    companion object {

        private var instance: AttributeDaoImpl? = null

        /**
         * The first ormDao passed in is kept, so later calls return that instance and ignore their
         * argument.
         */
        internal fun getInstance(ormDao: Dao<AttributeDBO, Int>): AttributeDaoImpl {
            return instance ?: AttributeDaoImpl(ormDao).also { instance = it }
        }
    }
}
