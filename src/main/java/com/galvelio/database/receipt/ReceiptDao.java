/*
 * Declares storage of receipts, mostly addressed by a time in milliseconds. Reads return one
 * receipt or the receipts of a product, and writes change the name, receipt id, roaming flag or
 * saved time. Removal by product id and the two clears are blocking calls.
 */
package com.galvelio.database.receipt;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.galvelio.database.product.ProductDBO;

import java.util.List;

public interface ReceiptDao {

    /**
     * The time in milliseconds is the lookup argument here and in every ByTimeMillis write below.
     */
    ReceiptDBO queryByTimeInMillis(long timeInMillis);

    List<ReceiptDBO> queryListReceiptByProductProduct(ProductDBO productDBO);

    void removeByProductId(int productId);

    void clearLocalReceiptsIds();

    void clearRoamingReceipts();

    Single<ReceiptDBO> queryByTimeInMillisRx(long timeInMillis);

    Single<List<ReceiptDBO>> queryListReceiptByProductSingle(ProductDBO productDBO);
    Single<List<ReceiptDBO>> queryListReceiptByProductIdSingle(int productId);

    Single<ReceiptDBO> createRx(ReceiptDBO receiptDBO);
    /**
     * These writes return Completable instead of a value. Blocking removal goes through removeByProductId.
     */
    Completable deleteReceiptByTimeMillisRx(long timeInMillis);
    Completable updateReceiptNameByTimeMillisRx(long timeInMillis, String receiptName);
    Completable updateReceiptIdByTimeMillis(long timeInMillis, String receiptId);
    /**
     * Sets receipt id and name in one call, where the two methods above set each alone.
     */
    Completable updateInfoByTimeMillis(long timeInMillis, String receiptId, String receiptName);
    Completable updateOldReceiptInfo(ReceiptDBO receiptDBO, String receiptId);
    Completable updateIsRoaming(ReceiptDBO receiptDBO, boolean isRoaming);
    Completable changeSavedTime(ReceiptDBO receiptDBO, long savedTime);
}
