/*
 * View contract for the receipt camera screen: loader, closing, save-receipt analytics and
 * refreshing the overview status.
 */
package com.galvelio.mobile.screen.receipt;

public interface ReceiptCameraView {
    void hideLoader();

    void showLoader();

    void close();

    void sendSaveReceiptAnalytic(int productIntegrationId, String productModel, String productSerialNumber, String productPurchaseDate);

    void updateOverviewItemsStatus();
}
