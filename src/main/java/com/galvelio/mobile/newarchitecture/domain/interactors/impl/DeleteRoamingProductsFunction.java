/*
 * Exposes two list-processing steps of DeleteRoamingProductsFromDatabaseUseCaseImpl as a Function1
 * callback. The selector given at construction chooses between them, and both pass the stored use
 * case along with the list argument.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeleteRoamingProductsFunction implements Function1 {
    public final int selector;
    public final DeleteRoamingProductsFromDatabaseUseCaseImpl useCaseImpl;

    public DeleteRoamingProductsFunction(DeleteRoamingProductsFromDatabaseUseCaseImpl deleteRoamingProductsFromDatabaseUseCaseImpl, int selector) {
        this.selector = selector;
        this.useCaseImpl = deleteRoamingProductsFromDatabaseUseCaseImpl;
    }

    @Override // callback.Function1
    public final Object invoke(Object object) {
        DeleteRoamingProductsFromDatabaseUseCaseImpl deleteRoamingProductsFromDatabaseUseCaseImpl;
        List list;
        // Both branches cast the argument to a raw List, so element types are not checked here.
        // Selector 0 runs filterRoamingProducts and every other value runs removeLocalProducts.
        // InteractorApplyFunction casts its callback to this class for its selectors 1 and 2.
        switch (this.selector) {
            case 0:
                deleteRoamingProductsFromDatabaseUseCaseImpl = this.useCaseImpl;
                list = (List)object;
                return DeleteRoamingProductsFromDatabaseUseCaseImpl.filterRoamingProducts((DeleteRoamingProductsFromDatabaseUseCaseImpl)deleteRoamingProductsFromDatabaseUseCaseImpl, (List)list);
            default: 
        }
        deleteRoamingProductsFromDatabaseUseCaseImpl = this.useCaseImpl;
        list = (List)object;
        return DeleteRoamingProductsFromDatabaseUseCaseImpl.removeLocalProducts((DeleteRoamingProductsFromDatabaseUseCaseImpl)deleteRoamingProductsFromDatabaseUseCaseImpl, (List)list);
    }
}
