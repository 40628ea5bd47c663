/*
 * View contract for a receipt detail screen: loading state, name and image, the delete result and
 * sharing the image as a File.
 */
package com.galvelio.mobile.screen.receipt;

import java.io.File;

public interface ReceiptInfoView {
    void showLoading();

    void hideLoading();

    void onDeletedReceipt();

    void onShareImage(File imageFile);

    void showReceiptName(String receiptName);

    void showReceiptImage(String receiptImageUrl);

    void updateOverviewItemsStatus();
}
