/*
 * Creates and deletes video rows through one shared OrmLite Dao. Each call is wrapped in
 * runCatching, so database errors are logged and then swallowed rather than thrown. Callers reach
 * the class only through getInstance.
 */
package com.galvelio.database.video

import com.galvelio.database.attribute.AttributeDBO
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

class VideoDaoImpl private constructor(private val ormDao: Dao<VideoDBO, Int>) : VideoDao {

    /**
     * The same object comes back whether or not the insert succeeded, so the caller is never told
     * that a create failed.
     */
    override fun create(videoDBO: VideoDBO): VideoDBO {
        runCatching({
            ormDao.create(videoDBO)
        }, {
            // failures are only logged
        })

        return videoDBO
    }

    /**
     * Removes every video whose attribute_id equals the id of the given attribute.
     */
    override fun deleteByAttribute(attributeDBO: AttributeDBO) {
        runCatching ({
            val deleteBuilder = ormDao.deleteBuilder()
            val where = deleteBuilder.where()
            where.eq(VideoDBO.FIELD_FIELD_FK_ATTRIBUTE, attributeDBO)
            deleteBuilder.delete()
        }, {
            // failures are only logged
        })
    }

    companion object {

        private var instance: VideoDaoImpl? = null

        /**
         * The first ormDao passed in is kept; later calls ignore their argument and return the
         * existing instance.
         */
        internal fun getInstance(ormDao: Dao<VideoDBO, Int>): VideoDaoImpl {

            // Create the shared instance on first use
            if (instance == null) {
                instance = VideoDaoImpl(ormDao)
            }

            return instance!!
        }
    }
}
