/*
 * Declares receipt operations over local and roaming storage: listing synchronized local receipts
 * for a product, looking one up by a millisecond timestamp, resolving its local image file, and
 * saving, renaming, deleting or uploading receipts. Results use RxJava 2 Single and Completable,
 * unlike the RxJava 3 types in neighbouring interactors.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors;

import io.reactivex.Completable;
import io.reactivex.Single;

import android.graphics.Bitmap;

import com.galvelio.database.product.ProductDBO;
import com.galvelio.database.receipt.ReceiptDBO;

import java.io.File;
import java.util.List;

public interface ReceiptsRoamingInteractor {

    Single<List<ReceiptDBO>> getSynchronizedLocalReceipts(ProductDBO productDBO);

    void clearLocalReceiptsIds();

    void clearRoamingReceipts();

    Single<ReceiptDBO> getReceiptByTimeMillis(long timeMillis);

    File getReceiptLocalImageFile(long timeMillis, long productId);

    Completable uploadReceiptsThatAreNotInRoaming();

    Completable saveLocalReceipt(ProductDBO productDBO,
                                       long savedTime,
                                       Bitmap bitmap);


    Completable renameReceipt(ReceiptDBO receiptDBO, String name);

    Completable deleteReceipt(ReceiptDBO receiptDBO);
}
