/*
 * Binds a roaming interactor and a fixed string to a one-argument callback. Selector 0 passes the
 * stored text and a String argument to removeModelFromRoaming. Every other selector passes the
 * text with a ProductRootDTO argument to saveRetrievedProduct.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl;

import api.dto.ProductRootDTO;

import kotlin.jvm.functions.Function1;

public final class MyStuffRoamingStringFunction implements Function1 {
    public final int selector;
    public final MyStuffRoamingInteractorImpl interactorImpl;
    /**
     * Fixed first argument for both target methods, passed as given at construction on every call.
     */
    public final String text;

    public MyStuffRoamingStringFunction(MyStuffRoamingInteractorImpl myStuffRoamingInteractorImpl, String string, int selector) {
        this.selector = selector;
        this.interactorImpl = myStuffRoamingInteractorImpl;
        this.text = string;
    }

    @Override // callback.Function1
    public final Object invoke(Object object) {
        Object object2;
        Object object3;
        // InteractorApplyFunction casts its callback to this class for its selectors 6 and 8.
        switch (this.selector) {
            case 0: {
                object2 = this.text;
                object3 = (String)object;
                return MyStuffRoamingInteractorImpl.removeModelFromRoaming((MyStuffRoamingInteractorImpl)this.interactorImpl, (String)object2, (String)object3);
            }
            default: 
        }
        object2 = this.text;
        object3 = (ProductRootDTO)object;
        return MyStuffRoamingInteractorImpl.saveRetrievedProduct((MyStuffRoamingInteractorImpl)this.interactorImpl, (String)object2, (ProductRootDTO)object3);
    }
}
