/*
 * Declares notification storage: create, hard delete by product, soft-delete and deactivate flags,
 * plus queries that list all, active or existing notifications and count the active ones.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Notification;

import java.util.List;

public interface NotificationsDao {
    void create(Notification notification);
    void deleteByProductId(int id);
    void markAsDeleted(Notification notification);
    void markAsNotActive(int productActualId);
    List<Notification> queryForAll();
    List<Notification> queryForAllActive();
    List<Notification> queryForExists();
    long getAllActiveCount();
}
