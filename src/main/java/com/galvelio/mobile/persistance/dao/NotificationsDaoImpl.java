/*
 * Stores one notification per related product id in ORMLite through a single shared INSTANCE, with
 * create looking up any existing row first. When none exists it inserts; otherwise it refreshes
 * the stored row only for a newer product version. Rows are hidden by flags rather than removed:
 * isRemoved marks a dismissed notification, and isActive must also be true for the active list and
 * count. Only deleteByProductId removes rows.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Notification;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class NotificationsDaoImpl extends GenericDao<Notification, Integer> implements NotificationsDao {


    public static final NotificationsDaoImpl INSTANCE = new NotificationsDaoImpl();

    private NotificationsDaoImpl() {
    }

    /**
     * Looks up the stored notification for the same related product id, returning null when none
     * exists or the query throws.
     */
    private Notification findNotification(Notification notification) {
        try {
            QueryBuilder<Notification, Integer> query = getNotificationsDao().queryBuilder();
            Where<Notification, Integer> where = query.where();
            where.eq("relatedProductId", notification.getRelatedProductId());
            return query.queryForFirst();
        } catch (SQLException e) {
            showException(e);
        }
        return null;
    }

    @Override
    public void create(Notification notification) {
        Notification notificationFromDB = findNotification(notification);
        try {
            // Because findNotification also returns null on failure, a failed lookup leads to an
            // insert attempt.
            if (notificationFromDB == null) {
                getNotificationsDao().create(notification);
            } else if (notification.getRelatedProductVersion() > notificationFromDB.getRelatedProductVersion()){
                // Example: with stored version 2, an incoming version 3 updates the row, while an
                // incoming version 2 or lower leaves it unchanged.
                UpdateBuilder<Notification, Integer> updateBuilder = getNotificationsDao().updateBuilder();
                updateBuilder.where().eq("relatedProductId", notification.getRelatedProductId());
                updateBuilder.updateColumnValue("description", notification.getDescription());
                updateBuilder.updateColumnValue("relatedProductVersion", notification.getRelatedProductVersion());
                // A newer version revives the notification: it is shown again and counts as
                // active.
                updateBuilder.updateColumnValue("isRemoved", false);
                updateBuilder.updateColumnValue("isActive", true);
                updateBuilder.updateColumnValue("createdAt", notification.getCreatedAt());
                updateBuilder.update();
            }
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public void deleteByProductId(int id) {
        try {
            DeleteBuilder<Notification, Integer> query = getNotificationsDao().deleteBuilder();
            Where<Notification, Integer> where = query.where();
            where.eq("relatedProductId", id);
            query.delete();
        } catch (SQLException e) {
            // Failures here are only printed, not passed to showException.
            e.printStackTrace();
        }
    }

    @Override
    public void markAsDeleted(Notification notification) {
        try {
            UpdateBuilder<Notification, Integer> updateBuilder = getNotificationsDao().updateBuilder();
            // Matching the version as well means a row already refreshed to a newer version is not
            // marked removed.
            updateBuilder.where().eq("relatedProductId", notification.getRelatedProductId())
                    .and()
                    .eq("relatedProductVersion", notification.getRelatedProductVersion());
            updateBuilder.updateColumnValue("isRemoved", true);
            updateBuilder.update();
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public void markAsNotActive(int productActualId) {
        try {
            UpdateBuilder<Notification, Integer> updateBuilder = getNotificationsDao().updateBuilder();
            // Deactivates every row for the product without touching isRemoved, so those rows
            // still appear in queryForExists.
            updateBuilder.where().eq("relatedProductId", productActualId);
            updateBuilder.updateColumnValue("isActive", false);
            updateBuilder.update();
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public List<Notification> queryForAll() {
        try {
            return getNotificationsDao().queryForAll();
        } catch (SQLException e) {
            showException(e);
        }
        // Includes removed and inactive rows; returns an empty list on failure.
        return new ArrayList<>();
    }

    @Override
    public List<Notification> queryForAllActive() {
        try {
            QueryBuilder<Notification, Integer> qb = getNotificationsDao().queryBuilder();
            // Uses the same filter as getAllActiveCount, so the count and this list agree.
            qb.where()
                    .eq("isActive", true)
                    .and()
                    .eq("isRemoved", false);
            return qb.query();
        } catch (SQLException e) {
            showException(e);
        }
        return new ArrayList<>();
    }

    @Override
    public List<Notification> queryForExists() {
        try {
            QueryBuilder<Notification, Integer> qb = getNotificationsDao().queryBuilder();
            qb.where().eq("isRemoved", false);
            // Sorted newest first by createdAt; inactive notifications that are not removed are
            // included.
            qb.orderBy("createdAt", false);
            return qb.query();
        } catch (SQLException e) {
            showException(e);
        }
        return new ArrayList<>();
    }

    @Override
    public long getAllActiveCount() {
        long count = 0;
        try {
            QueryBuilder<Notification, Integer> qb = getNotificationsDao().queryBuilder();
            qb.where()
                .eq("isActive", true)
                .and()
                .eq("isRemoved", false);
            // countOf runs a COUNT query with the same filter; the count stays 0 if it throws.
            count = qb.countOf();
         } catch (SQLException e) {
            showException(e);
        }
        return count;
    }
}
