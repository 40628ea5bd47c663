/*
 * Declares storage for notification rows, which can be marked deleted or inactive, queried as
 * active or existing, or removed per product.
 */
package com.galvelio.database.notification;

import java.util.List;

public interface NotificationsDao {
    void create(NotificationDBO notificationDBO);

    void markAsDeleted(NotificationDBO notificationDBO);

    List<NotificationDBO> queryForAllActive();

    void markAsNotActive(int productId);

    List<NotificationDBO> queryForExists();

    void deleteByProductId(int productId);
}
