/*
 * Wraps ORMLite calls for player UI config in RxJava Single and Completable sources; each query
 * runs when subscribed, and any failure reaches the subscriber through the error callback of
 * DatabaseUtils.catching.
 */
package com.galvelio.database.dao.player_ui_config

import com.galvelio.database.utils.DatabaseUtils
import com.j256.ormlite.dao.Dao
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class PlayerUiConfigDaoImpl(private val ormDao: Dao<PlayerUiConfigDBO, Int>) : PlayerUiConfigDao {

    override fun getPlayerUiConfigByModelIntegrationId(modelIntegrationId: String): Single<PlayerUiConfigDBO> {
        return Single.create { c ->
            DatabaseUtils.catching({
                // queryForFirst returns null rather than throwing when no row matches the id.
                val dbo =
                        ormDao.queryBuilder().where().eq(PlayerUiConfigDBO.FIELD_MODEL_INTEGRATION_ID, modelIntegrationId).queryForFirst()
                // No matching row ends the Single with NoSuchElementException
                if (dbo != null) {
                    c.onSuccess(dbo)
                } else {
                    c.onError(NoSuchElementException("No player UI config for $modelIntegrationId"))
                }
            }, { e -> c.onError(e) })
        }
    }

    override fun updatePlayerUiConfig(playerUiConfigDBO: PlayerUiConfigDBO): Completable {
        return Completable.create { c ->
            DatabaseUtils.catching({
                // createOrUpdate inserts when no row has this id and updates otherwise, so
                // repeated calls leave one row.
                ormDao.createOrUpdate(playerUiConfigDBO)
                c.onComplete()
            }, { e -> c.onError(e) })
        }
    }

    override fun removeAll(): Completable {
        return Completable.create { c ->
            DatabaseUtils.catching({
                // A delete builder with no where clause deletes every row in the table.
                ormDao.deleteBuilder().delete()
                c.onComplete()
            }, { e -> c.onError(e) })
        }
    }
}
