/*
 * Keeps at most one geolocation row: both save paths delete every row and then write the new one,
 * and both reads take the first row.
 */
package com.galvelio.database.dao.geolocation

import com.j256.ormlite.dao.Dao
import io.reactivex.rxjava3.core.Completable
import com.galvelio.database.utils.catching

class GeolocationDaoImpl(private val ormDao: Dao<GeoDBO, Int>) : GeolocationDao {

    override suspend fun cacheGeo(geoDBO: GeoDBO) {
        catching {
            // Clearing the table first leaves the new row as the only one that queryForFirst can
            // return.
            ormDao.deleteBuilder().delete()
            ormDao.createOrUpdate(geoDBO)
        }
    }

    override suspend fun getCachedGeo(): GeoDBO? {
        var result: GeoDBO? = null
        catching { result = ormDao.queryBuilder().queryForFirst() }
        return result
    }

    /**
     * This runs the same query as getCachedGeo, but without suspend, so callers outside coroutines
     * can use it.
     */
    override fun getCurrentGeolocation(): GeoDBO? {
        var result: GeoDBO? = null
        catching { result = ormDao.queryBuilder().queryForFirst() }
        return result
    }

    override suspend fun updateCountryCode(countryCode: String) {
        catching {
            // No where clause is set, so every row in the table gets the new code.
            val updateBuilder = ormDao.updateBuilder()
            updateBuilder.updateColumnValue(GeoDBO.FIELD_COUNTRY_CODE, countryCode)
            updateBuilder.update()
        }
    }

    override fun deleteAllAndSave(geoDBO: GeoDBO): Completable {
        // Completable.create runs this body again on each subscription, and nothing is deleted
        // until a subscriber is attached.
        return Completable.create { emitter ->
            // Database failures are passed on to the subscriber
            catching({
                ormDao.deleteBuilder().delete()
                ormDao.createOrUpdate(geoDBO)
                emitter.onComplete()
            }) { e -> emitter.onError(e) }
        }
    }

}
