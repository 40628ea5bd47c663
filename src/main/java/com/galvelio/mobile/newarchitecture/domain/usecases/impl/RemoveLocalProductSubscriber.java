/*
 * Defers one of three removal steps for a local product until a Completable is subscribed. Each
 * subscribe call hands the stored product, the use case and the emitter to a static
 * RemoveLocalProductUseCaseImpl method, which therefore owns signalling completion or error.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl;

import com.galvelio.database.dao.product.models.ProductDBO;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public final class RemoveLocalProductSubscriber implements CompletableOnSubscribe {
    public final int selector;
    public final ProductDBO product;
    public final RemoveLocalProductUseCaseImpl useCaseImpl;

    /**
     * The two-argument form always uses selector 0. Its parameter order, product before use case,
     * is the reverse of the three-argument constructor's.
     */
    public RemoveLocalProductSubscriber(ProductDBO productDBO, RemoveLocalProductUseCaseImpl removeLocalProductUseCaseImpl) {
        this.selector = 0;
        this.product = productDBO;
        this.useCaseImpl = removeLocalProductUseCaseImpl;
    }

    @Override
    public final void subscribe(CompletableEmitter object) {
        RemoveLocalProductUseCaseImpl removeLocalProductUseCaseImpl;
        switch (this.selector) {
            case 0: {
                // Case 0 reads the fields directly while the other branches copy the use case into
                // a local first; the effect is the same.
                RemoveLocalProductUseCaseImpl.removeProduct(this.product, this.useCaseImpl, object);
                return;
            }
            // Selector 1 runs removeProductFiles.
            case 1: {
                removeLocalProductUseCaseImpl = this.useCaseImpl;
                RemoveLocalProductUseCaseImpl.removeProductFiles(this.product, removeLocalProductUseCaseImpl, object);
                return;
            }
            default: 
        }
        // Selector 2 or any value other than 0 and 1 runs removeProductRecord.
        removeLocalProductUseCaseImpl = this.useCaseImpl;
        RemoveLocalProductUseCaseImpl.removeProductRecord(this.product, removeLocalProductUseCaseImpl, object);
    }

    /**
     * The three-argument form takes the use case, then the product, then the selector, so any of
     * the three branches can be chosen.
     */
    public RemoveLocalProductSubscriber(RemoveLocalProductUseCaseImpl removeLocalProductUseCaseImpl, ProductDBO productDBO, int selector) {
        this.selector = selector;
        this.useCaseImpl = removeLocalProductUseCaseImpl;
        this.product = productDBO;
    }
}
