/*
 * Keeps one current geolocation row in the GeoDBO table through an ORMLite Dao. deleteAllAndSave
 * wipes the table and then writes the new row, getCurrentGeolocation reads the first row back, and
 * getInstance hands out one shared object.
 */
package com.galvelio.database.geolocation

import io.reactivex.Completable
import com.galvelio.database.dao.geolocation.GeoDBO
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

class GeolocationDaoImpl private constructor(private val ormDao: Dao<GeoDBO, Int>) : GeolocationDao {
    override fun deleteAllAndSave(geoDBO: GeoDBO): Completable {
        return Completable.create { emitter ->
            runCatching({
                // The delete builder has no where clause, so every row is removed before the new
                // one is written.
                ormDao.deleteBuilder().delete()
                ormDao.createOrUpdate(geoDBO)
                emitter.onComplete()
            }, { error ->
                emitter.onError(error)
            })
        }
    }

    override fun getCurrentGeolocation(): GeoDBO? {
        var geoDBO: GeoDBO? = null
        runCatching({
            // If this block stops before the assignment, the method returns the initial null.
            geoDBO = ormDao.queryBuilder().queryForFirst()
        }, {
        })

        return geoDBO
    }

    companion object {
        private var instance: GeolocationDao? = null
        internal fun getInstance(ormDao: Dao<GeoDBO, Int>): GeolocationDao {
            instance ?: also {
                instance = GeolocationDaoImpl(ormDao)
            }
            return instance!!
        }
    }
}
