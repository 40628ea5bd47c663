package com.galvelio.mobile.newarchitecture.domain.interactors;

import reactive.CompletableAction;
import reactive.SingleValue;

import android.graphics.Bitmap;

import com.galvelio.database.product.ProductDBO;
import com.galvelio.database.receipt.ReceiptDBO;

import java.io.File;
import java.util.List;

public interface ReceiptsRoamingInteractor {

    SingleValue<List<ReceiptDBO>> getSynchronizedLocalReceipts(ProductDBO productDBO);

    /**
     * Synchronous and returns nothing, unlike most operations here.
     */
    void clearLocalReceiptsIds();

    void clearRoamingReceipts();

    SingleValue<ReceiptDBO> getReceiptByTimeMillis(long timeMillis);

    /**
     * Takes both the receipt time and the product id, so time alone does not pick the image file.
     */
    File getReceiptLocalImageFile(long timeMillis, long productId);

    CompletableAction uploadReceiptsThatAreNotInRoaming();

    CompletableAction saveLocalReceipt(ProductDBO productDBO,
                                       long savedTime,
                                       Bitmap bitmap);


    CompletableAction renameReceipt(ReceiptDBO receiptDBO, String name);

    CompletableAction deleteReceipt(ReceiptDBO receiptDBO);
}
