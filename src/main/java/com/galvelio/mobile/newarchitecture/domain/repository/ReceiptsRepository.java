package com.galvelio.mobile.newarchitecture.domain.repository;

import roaming.RoamingReceipt;

import reactive.CompletableAction;
import reactive.SingleValue;

import android.graphics.Bitmap;

import com.galvelio.database.product.ProductDBO;
import com.galvelio.database.receipt.ReceiptDBO;

import java.io.File;
import java.util.List;

public interface ReceiptsRepository {

    SingleValue<List<ReceiptDBO>> getAllLocalReceiptsByProductId(int productId);

    SingleValue<List<ReceiptDBO>> getAllLocalReceiptsForProduct(ProductDBO productDBO);

    /**
     * Returns RoamingReceipt items, while the two methods above return local ReceiptDBO rows.
     */
    SingleValue<List<RoamingReceipt>> getAllReceiptsForProduct(ProductDBO productDBO);

    SingleValue<ReceiptDBO> getReceiptByTimeMillis(long timeMillis);

    File getReceiptLocalImageFile(long timeMillis, long productId);

    void clearLocalReceiptsIds();

    void clearRoamingReceipts();

    void updateReceiptFileName(File oldImageFile, File receiptImage);

    CompletableAction changeSavedTime(ReceiptDBO receiptDBO, long savedTime);
    CompletableAction updateOldReceiptInfo(ReceiptDBO receiptDBO, String filePath);
    CompletableAction uploadReceiptToBackend(ReceiptDBO receiptDBO);
    CompletableAction saveRoamingReceipt(RoamingReceipt roamingReceipt, ProductDBO productDBO);
    CompletableAction updateLocalReceipt(ReceiptDBO receiptDBO, RoamingReceipt roamingReceipt);

    /**
     * Unlike the other writes here, yields a ReceiptDBO instead of only completing.
     */
    SingleValue<ReceiptDBO> saveLocalReceipt(ProductDBO productDBO,
                                             String receiptFilePath,
                                             long savedTime,
                                             Bitmap bitmap);
    /**
     * The local rename is keyed by receipt id and the roaming rename by the old name, so that name
     * must be known before renaming.
     */
    CompletableAction renameReceiptLocal(long receiptId, String newName);
    CompletableAction renameReceiptRoaming(String oldName, String newName);
    /**
     * Local and roaming deletes are separate calls; removing a receipt from both needs both.
     */
    CompletableAction deleteReceiptFromLocal(ReceiptDBO receiptDBO);
    CompletableAction deleteReceiptFromRoaming(ReceiptDBO receiptDBO);



}
