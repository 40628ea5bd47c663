/*
 * View contract for the notifications list screen. It shows items or an empty state, marks or
 * removes rows by position, and shows per-product download progress and the menu counter. It also
 * starts and stops a service, shows dialogs, and navigates to my-stuff or search, with separate
 * phone and tablet variants.
 */
package com.galvelio.mobile.screen.notification;

import com.galvelio.database.notification.NotificationDBO;
import app.di2.ButtonAction;

import java.util.List;

public interface NotificationsView {
    void showNotifications(List<NotificationItem> notificationItems);

    void showEmptyState();

    void hideEmptyState();

    void showMenuButton();

    void hideMenuButton();

    void showNotificationInfo(NotificationDBO notificationDBO);

    /**
     * position is an index into the list last shown.
     */
    void markAsReadNotification(int position);

    void checkNotifications();

    /**
     * Same progress shape as NotificationInfoView.updateProductDownloading: longs for sizes, plus
     * a ButtonAction state.
     */
    void updateProductDownloading(int productId, long progress, long totalBytes,
                                  ButtonAction downloadState);

    void updateMenuCounter();

    void removeAdapterItem(int position);

    void stopService();

    /**
     * The parameter names and their order differ from NotificationInfoView.startService.
     */
    void startService(String udid, int productId, String token);

    void openProductDetails(int productId);

    void showNoInternetConnectionDialog();

    void showOkMessageDialog(String message);

    void openMyStuffScreen();

    void openSearchScreen();

    void openSearchScreenTablet();

    void openMyStuffScreenTablet();

    void hideNotificationsList();

    void showNotificationsList();

    void showBackButton();

    void hideBackButton();
}
