/*
 * Adapts three steps of UpdateProductAfterDownloadUseCaseImpl to Function1 callbacks bound to one
 * use-case instance. Selector 0 takes a RequestResult and the other selectors take a ProductDBO.
 * UseCaseApplyFunction casts its callback to this class for its selectors 3 and 5 and wraps it for
 * RxJava operators.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl;

import com.galvelio.database.dao.product.models.ProductDBO;

import app.result2.RequestResult;

import kotlin.jvm.functions.Function1;

public final class UpdateProductAfterDownloadFunction implements Function1 {
    public final int selector;
    public final UpdateProductAfterDownloadUseCaseImpl useCaseImpl;

    public UpdateProductAfterDownloadFunction(UpdateProductAfterDownloadUseCaseImpl updateProductAfterDownloadUseCaseImpl, int selector) {
        this.selector = selector;
        this.useCaseImpl = updateProductAfterDownloadUseCaseImpl;
    }

    @Override
    public final Object invoke(Object object) {
        UpdateProductAfterDownloadUseCaseImpl updateProductAfterDownloadUseCaseImpl;
        RequestResult requestResult;
        // Selector 1 and the default branch both expect a ProductDBO but forward it to different
        // use-case methods. Swapping between them changes the step without any type error.
        switch (this.selector) {
            case 0: {
                updateProductAfterDownloadUseCaseImpl = this.useCaseImpl;
                requestResult = (RequestResult)object;
                return UpdateProductAfterDownloadUseCaseImpl.markProductUpdateNotificationRead((UpdateProductAfterDownloadUseCaseImpl)updateProductAfterDownloadUseCaseImpl, requestResult);
            }
            case 1: {
                updateProductAfterDownloadUseCaseImpl = this.useCaseImpl;
                ProductDBO productDBO = (ProductDBO)object;
                return UpdateProductAfterDownloadUseCaseImpl.invokeCleanBeforeUpdate((UpdateProductAfterDownloadUseCaseImpl)updateProductAfterDownloadUseCaseImpl, (ProductDBO)productDBO);
            }
            default: 
        }
        // Reached for selector 2 or any unmatched value. A non-ProductDBO argument throws
        // ClassCastException before the use case runs.
        updateProductAfterDownloadUseCaseImpl = this.useCaseImpl;
        ProductDBO productDBO = (ProductDBO)object;
        return UpdateProductAfterDownloadUseCaseImpl.checkAccessKeySecured((UpdateProductAfterDownloadUseCaseImpl)updateProductAfterDownloadUseCaseImpl, (ProductDBO)productDBO);
    }
}
