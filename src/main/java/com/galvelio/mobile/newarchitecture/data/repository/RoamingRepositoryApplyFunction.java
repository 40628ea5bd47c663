/*
 * Wraps a Function1 callback as an RxJava Function so it can be used in operators such as map. The
 * selector picks one of two static mapper methods, and each receives the incoming item together
 * with the stored callback.
 */
package com.galvelio.mobile.newarchitecture.data.repository;

import com.galvelio.mobile.persistance.ProcedureRepositoryImpl;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

public final class RoamingRepositoryApplyFunction implements Function {
    public final int selector;
    public final Function1 function;

    public RoamingRepositoryApplyFunction(Function1 bundleCallback, int selector) {
        this.selector = selector;
        this.function = bundleCallback;
    }

    @Override
    public final Object apply(Object object) {
        Function1 bundleCallback;
        // Selector 0 routes to the roaming repository's product mapper; any other value goes to
        // ProcedureRepositoryImpl's mapper.
        switch (this.selector) {
            case 0: {
                bundleCallback = this.function;
                return MyStuffRoamingRepositoryImpl.productFromBackendMapper(object, bundleCallback);
            }
            default: 
        }
        bundleCallback = this.function;
        return ProcedureRepositoryImpl.invokeProcedureMapper(object, bundleCallback);
    }
}
