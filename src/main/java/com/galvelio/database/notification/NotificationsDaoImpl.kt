/*
 * Keeps notification rows keyed by related product in an ORMLite DAO, shared through a lazily
 * created singleton. Writes and queries filter on the relatedProductId, relatedProductVersion,
 * isRemoved and isActive columns; removal is either a soft flag or a real delete. Each operation
 * runs inside runCatching with an empty second block, and the readers return their starting value
 * (null or an empty list) when nothing is assigned.
 */
package com.galvelio.database.notification

import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

internal class NotificationsDaoImpl private constructor(private val ormDao: Dao<NotificationDBO, Int>) : NotificationsDao {
    companion object {
        private var instance: NotificationsDaoImpl? = null

        /**
         * Later calls return the first instance and ignore the dao they pass.
         */
        internal fun getInstance(ormDao: Dao<NotificationDBO, Int>): NotificationsDaoImpl {
            return instance ?: NotificationsDaoImpl(ormDao).also {
                instance = it
            }
        }
    }

    private fun findNotification(notificationDBO: NotificationDBO): NotificationDBO? {
        var notification: NotificationDBO? = null
        runCatching({
            val builder = ormDao.queryBuilder()
            builder.where().eq("relatedProductId", notificationDBO.relatedProductId)
            // Takes the first row matching the product id, or null when none matches; versions are
            // not compared here.
            notification = builder.queryForFirst()
        }, {})
        return notification
    }

    // Inserts a new notification, or refreshes the stored one when a newer product version arrives.
    override fun create(notificationDBO: NotificationDBO) { runCatching({
        // The let block yields Unit, so ormDao.create runs only when no row exists for the
        // product. Example: stored version 3 and incoming 4 updates the row; incoming 3 or 2
        // changes nothing.
        findNotification(notificationDBO)?.let { notification ->
            if (notificationDBO.relatedProductVersion > notification.relatedProductVersion) {
                val builder = ormDao.updateBuilder()
                builder.where().eq("relatedProductId", notificationDBO.relatedProductId)
                builder.updateColumnValue("description", notificationDBO.description)
                builder.updateColumnValue("relatedProductVersion", notificationDBO.relatedProductVersion)
                // A newer version revives a notification that was soft-deleted or deactivated.
                builder.updateColumnValue("isRemoved", false)
                builder.updateColumnValue("isActive", true)
                builder.updateColumnValue("createdAt", notificationDBO.createdAt)
                builder.update()
            }
        } ?: ormDao.create(notificationDBO)
    }, {}) }

    override fun deleteByProductId(productId: Int) { runCatching({
        val builder = ormDao.deleteBuilder()
        builder.where().eq("relatedProductId", productId)
        // Removes the rows outright, unlike markAsDeleted.
        builder.delete()
    }, {}) }

    override fun markAsDeleted(notificationDBO: NotificationDBO) { runCatching({
        val builder = ormDao.updateBuilder()
        builder
            .where()
            .eq("relatedProductId", notificationDBO.relatedProductId)
            .and()
            .eq("relatedProductVersion", notificationDBO.relatedProductVersion)
        // Only the row with this exact version is flagged, so a stale version leaves a newer row
        // untouched; both queries below then skip the flagged row.
        builder.updateColumnValue("isRemoved", true)
        builder.update()
    }, {}) }

    override fun markAsNotActive(productId: Int) { runCatching({
        val builder = ormDao.updateBuilder()
        builder.where().eq("relatedProductId", productId)
        // Covers every version of the product; a later create with a higher version sets isActive
        // back to true.
        builder.updateColumnValue("isActive", false)
        builder.update()
    }, {}) }

    override fun queryForAllActive(): List<NotificationDBO> {
        var notifications = listOf<NotificationDBO>()
        runCatching({
            val builder = ormDao.queryBuilder()
            builder
                .where()
                .eq("isActive", true)
                .and()
                .eq("isRemoved", false)
            notifications = builder.query()
        }, {})
        return notifications
    }

    override fun queryForExists(): List<NotificationDBO> {
        var notifications = mutableListOf<NotificationDBO>()
        runCatching({
            val builder = ormDao.queryBuilder()
            builder
                .where()
                .eq("isRemoved", false)
            // Ignores isActive, unlike queryForAllActive, and puts the newest createdAt first.
            builder.orderBy("createdAt", false)
            notifications = builder.query()
        }, {})
        return notifications
    }

}
