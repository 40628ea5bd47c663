package com.galvelio.database.receipt;

import U8.b_2;
import U8.y_2;

import com.galvelio.database.product.ProductDBO;

import java.util.List;

/**
 * Receipts are keyed by a long time in milliseconds. Most lookups and updates select the row by
 * that value.
 */
public interface ReceiptDao {

    ReceiptDBO queryByTimeInMillis(long timeInMillis);

    List<ReceiptDBO> queryListReceiptByProductProduct(ProductDBO productDBO);

    void removeByProductId(int productId);

    void clearLocalReceiptsIds();

    void clearRoamingReceipts();

    y_2<ReceiptDBO> queryByTimeInMillisRx(long timeInMillis);

    y_2<List<ReceiptDBO>> queryListReceiptByProductSingle(ProductDBO productDBO);
    y_2<List<ReceiptDBO>> queryListReceiptByProductIdSingle(int productId);

    y_2<ReceiptDBO> createRx(ReceiptDBO receiptDBO);
    /**
     * These writes return b_2 instead of a value. Blocking removal goes through removeByProductId.
     */
    b_2 deleteReceiptByTimeMillisRx(long timeInMillis);
    b_2 updateReceiptNameByTimeMillisRx(long timeInMillis, String receiptName);
    b_2 updateReceiptIdByTimeMillis(long timeInMillis, String receiptId);
    b_2 updateInfoByTimeMillis(long timeInMillis, String receiptId, String receiptName);
    b_2 updateOldReceiptInfo(ReceiptDBO receiptDBO, String receiptId);
    b_2 updateIsRoaming(ReceiptDBO receiptDBO, boolean isRoaming);
    b_2 changeSavedTime(ReceiptDBO receiptDBO, long savedTime);
}
