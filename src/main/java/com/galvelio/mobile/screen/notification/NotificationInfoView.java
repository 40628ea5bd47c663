/*
 * View contract for a single notification's detail screen. It toggles the download-progress,
 * go-to-instruction and update buttons, shows download progress and dialogs, opens product
 * details, and starts a service for a procedure.
 */
package com.galvelio.mobile.screen.notification;

import app.di2.ButtonAction;

public interface NotificationInfoView {
    void showDownloadProgressButton();

    void hideDownloadProgressButton();

    void showGoToInstructionButton();

    void hideGoToInstructionButton();

    void showUpdateButton();

    void hideUpdateButton();

    /**
     * Progress and total are longs, so byte counts above the int range fit.
     */
    void updateProductDownloading(int productID, long downloadStateProgress, long totalBytes,
                                  ButtonAction downloadState);

    void showNoInternetConnectionDialog();

    void showOkMessageDialog(String message);

    void openProductDetails(int id);

    void startService(String procedureID, int productId, String deviceID);
}
