/*
 * Holds one captured value and compares it with invoke's argument. Selectors 0 and 1 test a model
 * description against a product through MyStuffRoamingComparator, and any other selector compares
 * two lists through MyStuffRoamingInteractorImpl.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl;

import app.mystuff.MyStuffModelDescriptionDTO;

import app.product.Product;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MyStuffRoamingComparatorFunction implements Function1 {
    public final Object argument;
    public final int selector;

    public MyStuffRoamingComparatorFunction(Object object, int selector) {
        this.selector = selector;
        this.argument = object;
    }

    @Override // callback.Function1
    public final Object invoke(Object object) {
        Object object2;
        Object object3;
        switch (this.selector) {
            // In case 0 the argument is the model and the captured value is the product. Case 1
            // reverses these roles, so its argument must be a Product and the captured value a
            // model description.
            case 0: {
                object3 = (MyStuffModelDescriptionDTO)object;
                object2 = (Product)this.argument;
                return MyStuffRoamingComparator.matchesProductInBackend((MyStuffModelDescriptionDTO)object3, (Product)object2);
            }
            case 1: {
                object2 = (Product)object;
                return MyStuffRoamingComparator.matchesModelInLocal((MyStuffModelDescriptionDTO)this.argument, (Product)object2);
            }
            default: 
        }
        // In the default branch the captured list goes first and the argument list second; element
        // types are not checked here.
        object3 = (List)this.argument;
        object2 = (List)object;
        return MyStuffRoamingInteractorImpl.compareMyStuffLists((List)object3, (List)object2);
    }
}
