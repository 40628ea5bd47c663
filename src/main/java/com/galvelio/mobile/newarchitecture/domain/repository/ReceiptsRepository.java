/*
 * Declares receipt storage over two record types, local ReceiptDBO and roaming ReceiptInfoDTO,
 * plus image files on disk. Receipts are found by product, by product id or by a millisecond
 * timestamp. A roaming record is stored against a product through saveRoamingReceipt, or merged
 * into a local one through updateLocalReceipt. Rename and delete come as separate local and
 * roaming calls, so a caller changing both stores must invoke both and combine the returned
 * Completables.
 */
package com.galvelio.mobile.newarchitecture.domain.repository;

import api.receipts.serializers.ReceiptInfoDTO;

import io.reactivex.Completable;
import io.reactivex.Single;

import android.graphics.Bitmap;

import com.galvelio.database.product.ProductDBO;
import com.galvelio.database.receipt.ReceiptDBO;

import java.io.File;
import java.util.List;

public interface ReceiptsRepository {

    Single<List<ReceiptDBO>> getAllLocalReceiptsByProductId(int productId);

    Single<List<ReceiptDBO>> getAllLocalReceiptsForProduct(ProductDBO productDBO);

    Single<List<ReceiptInfoDTO>> getAllReceiptsForProduct(ProductDBO productDBO);

    Single<ReceiptDBO> getReceiptByTimeMillis(long timeMillis);

    File getReceiptLocalImageFile(long timeMillis, long productId);

    void clearLocalReceiptsIds();

    void clearRoamingReceipts();

    /**
     * Returns void, so unlike the mutating methods below it cannot be chained into an Rx sequence.
     */
    void updateReceiptFileName(File oldImageFile, File receiptImage);

    Completable changeSavedTime(ReceiptDBO receiptDBO, long savedTime);
    Completable updateOldReceiptInfo(ReceiptDBO receiptDBO, String filePath);
    Completable uploadReceiptToBackend(ReceiptDBO receiptDBO);
    Completable saveRoamingReceipt(ReceiptInfoDTO roamingReceipt, ProductDBO productDBO);
    Completable updateLocalReceipt(ReceiptDBO receiptDBO, ReceiptInfoDTO roamingReceipt);

    Single<ReceiptDBO> saveLocalReceipt(ProductDBO productDBO,
                                             String receiptFilePath,
                                             long savedTime,
                                             Bitmap bitmap);
    /**
     * The local rename is keyed by a numeric receipt id, while the roaming rename is keyed by the
     * receipt's old name.
     */
    Completable renameReceiptLocal(long receiptId, String newName);
    Completable renameReceiptRoaming(String oldName, String newName);
    Completable deleteReceiptFromLocal(ReceiptDBO receiptDBO);
    Completable deleteReceiptFromRoaming(ReceiptDBO receiptDBO);



}
