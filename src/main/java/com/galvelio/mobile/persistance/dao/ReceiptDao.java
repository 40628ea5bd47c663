/*
 * Defines the contract for receipt storage. Many receipts are addressed by their saved time in
 * milliseconds. Lookups come either synchronous or as a Single, while updates and deletes return a
 * Completable that changes a receipt's id, name or saved time. The two clear operations run
 * synchronously and return nothing.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.model.entities.Receipt;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ReceiptDao {
    Completable changeSavedTime(Receipt receipt, long timeInMillis);

    void clearLocalReceiptsIds();

    void clearRoamingReceipts();

    Single<Receipt> createRx(Receipt rxReceipt);

    Completable deleteReceiptByTimeMillisRx(long timeInMillis);

    Receipt queryByTimeInMillis(long timeInMillis);

    Single<Receipt> queryByTimeInMillisRx(long timeInMillis);

    Single<List<Receipt>> queryListReceiptByProductIdSingle(int product_id);

    List<Receipt> queryListReceiptByProductProduct(Product product);

    Single<List<Receipt>> queryListReceiptByProductSingle(Product product);

    Completable updateInfoByTimeMillis(long timeMillis, String receiptId, String receiptName);

    Completable updateOldReceiptInfo(Receipt receipt, String receiptName);

    Completable updateReceiptIdByTimeMillis(long timeMillis, String receiptId);

    Completable updateReceiptNameByTimeMillisRx(long timeMillis, String receiptName);
}
