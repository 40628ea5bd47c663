package com.galvelio.mobile.screen.notification;

import com.galvelio.database.notification.NotificationDBO;

/**
 * Click callbacks from a notification row. Most pass only a product id, while a tap on the
 * notification itself passes the record and its list position.
 */
public interface NotificationItemListener {
    void onProgressClicked(int productId);

    void onNotificationClicked(NotificationDBO notification, int position);

    void onUpdateClicked(int productId);

    void onGoToInstructionClicked(int productId);
}
