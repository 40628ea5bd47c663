/*
 * Wraps ORMLite calls on the player UI config table in RxJava Single and Completable sources, so
 * no database work runs until a subscriber arrives. Each source passes its work to runCatching
 * along with emitter::onError as the error handler. The companion keeps one instance for the
 * process, and later getInstance calls reuse it.
 */
package com.galvelio.database.playeruiconfig

import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao
import io.reactivex.Completable
import io.reactivex.Single

internal class PlayerUiConfigDaoImpl private constructor(private val ormDao: Dao<PlayerUiConfigDBO, Int>) :
    PlayerUiConfigDao {

    companion object {
        private var instance: PlayerUiConfigDao? = null

        /**
         * The Dao argument only matters on the first call. After that, the cached instance with
         * its original Dao is returned.
         */
        internal fun getInstance(ormDao: Dao<PlayerUiConfigDBO, Int>): PlayerUiConfigDao =
            instance ?: PlayerUiConfigDaoImpl(ormDao).also { instance = it }
    }

    override fun getPlayerUiConfigByModelIntegrationId(modelIntegrationId: String): Single<PlayerUiConfigDBO> =
        Single.create { emitter ->
            runCatching(
                {
                    // Ends with NoSuchElementException when no config is stored for this id.
                    ormDao.queryBuilder()
                        .where()
                        .eq(PlayerUiConfigDBO.FIELD_MODEL_INTEGRATION_ID, modelIntegrationId)
                        .queryForFirst()
                        ?.let { emitter.onSuccess(it) }
                        ?: emitter.onError(NoSuchElementException("No player UI config for $modelIntegrationId"))
                },
                emitter::onError
            )
        }

    override fun removeAll(): Completable =
        Completable.create { emitter ->
            runCatching(
                {
                    // Because the delete builder has no where clause, this removes every row in
                    // the table.
                    ormDao.deleteBuilder().delete()
                    emitter.onComplete()
                },
                emitter::onError
            )
        }

    override fun updatePlayerUiConfig(playerUiConfigDBO: PlayerUiConfigDBO): Completable =
        Completable.create { emitter ->
            runCatching(
                {
                    // Inserts when no row has this id yet. Otherwise it overwrites the stored row.
                    ormDao.createOrUpdate(playerUiConfigDBO)
                    emitter.onComplete()
                },
                emitter::onError
            )
        }
}
