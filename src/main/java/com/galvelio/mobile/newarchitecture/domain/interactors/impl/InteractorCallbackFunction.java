/*
 * Binds two captured objects to a one-argument callback. The selector picks one of three
 * interactor operations: first supplies the receiver, second a fixed extra argument, and invoke's
 * argument supplies the last one. Which types first and second must hold depends on the selector,
 * and a mismatch fails as a cast error when invoke runs.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl;

import app.mystuff.MyStuffModelDescriptionDTO;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InteractorCallbackFunction implements Function1 {
    public final Object first;
    public final Object second;
    public final int selector;

    public InteractorCallbackFunction(int selector, Object object, Object object2) {
        this.selector = selector;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object invoke(Object object) {
        MyStuffRoamingInteractorImpl myStuffRoamingInteractorImpl;
        Object object2;
        // Selector 0 expects a MyStuffRoamingInteractorImpl and a List, with a ComparingResult
        // argument. Selector 1 expects a MyStuffModelDescriptionDTO as second and a String
        // argument.
        switch (this.selector) {
            case 0: {
                myStuffRoamingInteractorImpl = (MyStuffRoamingInteractorImpl)this.first;
                object2 = this.second;
                return MyStuffRoamingInteractorImpl.handleComparisonResult((MyStuffRoamingInteractorImpl)myStuffRoamingInteractorImpl, (List)object2, (ComparingResult)object);
            }
            case 1: {
                myStuffRoamingInteractorImpl = (MyStuffRoamingInteractorImpl)this.first;
                object2 = (MyStuffModelDescriptionDTO)this.second;
                return myStuffRoamingInteractorImpl.retrieveProductFromBackend((MyStuffModelDescriptionDTO)object2, (String)((String)object));
            }
            default: 
        }
        // Any other selector treats first as a ProductDetailsInteractorImpl, second as a String,
        // and the argument as the Throwable being handled.
        ProductDetailsInteractorImpl productDetailsInteractorImpl = (ProductDetailsInteractorImpl)this.first;
        object2 = this.second;
        return productDetailsInteractorImpl.handleSocialSharingError((String)object2, (Throwable)object);
    }
}
