/*
 * Reactive notification data source. It loads all existing items as a single emission, and marks
 * one notification as read or deleted as a Completable that carries no value.
 */
package com.galvelio.mobile.screen.notification;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.galvelio.database.notification.NotificationDBO;

import java.util.List;

public interface NotificationRepository {

    Single<List<ContentNotificationItem>> getAllExistsNotificationItems();
    Completable markAsDeleted(NotificationDBO notification);
    Completable markAsRead(NotificationDBO notification);
}
