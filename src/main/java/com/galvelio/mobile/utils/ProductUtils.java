/*
 * Product persistence and update helpers. They store a network ProductDTO as a ProductDBO, with an
 * optional purchase refresh, and merge network changes into a stored product. They persist
 * purchases and procedures, check VDS files by udid or integration id, and check for updates.
 * Version updates run either with HomePageCallbacks or as an RxJava Completable.
 */
package com.galvelio.mobile.utils;

import io.reactivex.rxjava3.core.Completable;

import android.content.Context;

import api.dto.ProductDTO;
import com.galvelio.database.product.ProductDBO;
import com.galvelio.mobile.screen.home.HomePageCallbacks;

public interface ProductUtils {
    ProductDBO persistProduct(ProductDTO productDto);
    /**
     * The one-argument form has no needUpdatePurchases flag.
     */
    ProductDBO persistProduct(ProductDTO productDto, final boolean needUpdatePurchases);
    /**
     * Callback-style counterpart of updateProductVersionsRx. It receives the home screen
     * callbacks.
     */
    void updateProductVersions(final HomePageCallbacks homeActivity);
    Completable updateProductVersionsRx();
    ProductDBO updateProduct(ProductDBO productDB, ProductDTO openedProductFromNetwork);
    void persistPurchaseList(ProductDTO productFromNetwork, ProductDBO product);
    boolean isVDSFileDownloaded(String udid);
    boolean isVDSFileDownloaded(int productIntegrationId);
    boolean isUpdateAvailable(ProductDBO productDB);
    void persistProductProcedures(final ProductDTO productFromNetwork, final ProductDBO product);
    int getProductId();
    String getProductIntegrationId();
    void stopUpdating();
    /**
     * Rebuilds a stored product from JSON read through the given Context. orderKey is passed
     * through with it.
     */
    ProductDBO updateProductByJson(final Context context, ProductDBO productFromLocal, final String orderKey);
    void clearInstance();
}
