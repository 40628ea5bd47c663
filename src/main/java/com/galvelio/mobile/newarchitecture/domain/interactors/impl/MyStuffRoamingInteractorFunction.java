/*
 * Exposes seven steps of MyStuffRoamingInteractorImpl as Function1 callbacks bound to one
 * interactor instance. Each selector casts the argument to the type its step needs and forwards it
 * together with the stored interactor. InteractorApplyFunction casts its callback to this class
 * for its selectors 7, 9 and 10 and wraps it for RxJava operators.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl;

import app.mystuff.MyStuffModelDescriptionDTO;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class MyStuffRoamingInteractorFunction implements Function1 {
    public final int selector;
    public final MyStuffRoamingInteractorImpl interactorImpl;

    public MyStuffRoamingInteractorFunction(MyStuffRoamingInteractorImpl myStuffRoamingInteractorImpl, int selector) {
        this.selector = selector;
        this.interactorImpl = myStuffRoamingInteractorImpl;
    }

    @Override // callback.Function1
    public final Object invoke(Object object) {
        MyStuffRoamingInteractorImpl myStuffRoamingInteractorImpl;
        Set set;
        // Selector 0 takes a single MyStuffModelDescriptionDTO, 1 and 2 take a raw Set, 3 to 5
        // take a raw List, and any other value takes a String. Element types of the collections
        // are not checked here.
        switch (this.selector) {
            case 0: {
                myStuffRoamingInteractorImpl = this.interactorImpl;
                return MyStuffRoamingInteractorImpl.updateLocalProduct((MyStuffRoamingInteractorImpl)myStuffRoamingInteractorImpl, (MyStuffModelDescriptionDTO)object);
            }
            // Selectors 1 and 2 receive the same argument type but call different interactor
            // methods. Choosing the wrong one of the two causes no cast error, only a different
            // step.
            case 1: {
                myStuffRoamingInteractorImpl = this.interactorImpl;
                set = (Set)object;
                return MyStuffRoamingInteractorImpl.markProductsAlreadyOnBackend((MyStuffRoamingInteractorImpl)myStuffRoamingInteractorImpl, (Set)set);
            }
            case 2: {
                myStuffRoamingInteractorImpl = this.interactorImpl;
                set = (Set)object;
                return MyStuffRoamingInteractorImpl.deleteLocalProducts((MyStuffRoamingInteractorImpl)myStuffRoamingInteractorImpl, (Set)set);
            }
            case 3: {
                myStuffRoamingInteractorImpl = this.interactorImpl;
                List list = (List)object;
                return MyStuffRoamingInteractorImpl.retrieveInfoForProducts((MyStuffRoamingInteractorImpl)myStuffRoamingInteractorImpl, (List)list);
            }
            // Selectors 3, 4 and 5 likewise share the List argument type, so only the selector
            // distinguishes these three steps.
            case 4: {
                myStuffRoamingInteractorImpl = this.interactorImpl;
                List list = (List)object;
                return MyStuffRoamingInteractorImpl.updateIntegrationIdsForProducts((MyStuffRoamingInteractorImpl)myStuffRoamingInteractorImpl, (List)list);
            }
            case 5: {
                myStuffRoamingInteractorImpl = this.interactorImpl;
                List list = (List)object;
                return MyStuffRoamingInteractorImpl.compareLocalWithBackend((MyStuffRoamingInteractorImpl)myStuffRoamingInteractorImpl, (List)list);
            }
            default: 
        }
        // Reached for selector 6 or any unmatched value. A non-String argument throws
        // ClassCastException before the interactor is called.
        myStuffRoamingInteractorImpl = this.interactorImpl;
        String string = (String)object;
        return MyStuffRoamingInteractorImpl.fetchRemoteMyStuffInfo((MyStuffRoamingInteractorImpl)myStuffRoamingInteractorImpl, (String)string);
    }
}
