/*
 * Adapts two static operations of MyStuffRoamingRepositoryImpl to Kotlin's Function1, so they can
 * be passed as one-argument callbacks. The selector fixed at construction picks which operation
 * each invoke runs, and the stored repository is always passed as the first argument.
 */
package com.galvelio.mobile.newarchitecture.data.repository;

import com.galvelio.database.utils.DBOResult;

import kotlin.jvm.functions.Function1;

public final class MyStuffRoamingRepositoryFunction implements Function1 {
    public final int selector;
    public final MyStuffRoamingRepositoryImpl repositoryImpl;

    public MyStuffRoamingRepositoryFunction(MyStuffRoamingRepositoryImpl myStuffRoamingRepositoryImpl, int selector) {
        this.selector = selector;
        this.repositoryImpl = myStuffRoamingRepositoryImpl;
    }

    @Override // callback.Function1
    public final Object invoke(Object object) {
        MyStuffRoamingRepositoryImpl myStuffRoamingRepositoryImpl;
        DBOResult dBOResult;
        // Only selector 0 treats the argument as a DBOResult; any other value, for example 1 or 7,
        // falls through to the String path below. An argument of the wrong type surfaces as a
        // ClassCastException at the cast, before the repository is called.
        switch (this.selector) {
            case 0:
                myStuffRoamingRepositoryImpl = this.repositoryImpl;
                dBOResult = (DBOResult)object;
                return MyStuffRoamingRepositoryImpl.filterLocalProjects((MyStuffRoamingRepositoryImpl)myStuffRoamingRepositoryImpl, (DBOResult)dBOResult);
            default: 
        }
        myStuffRoamingRepositoryImpl = this.repositoryImpl;
        String string = (String)object;
        return MyStuffRoamingRepositoryImpl.deleteProductsFromLocalBridge((MyStuffRoamingRepositoryImpl)myStuffRoamingRepositoryImpl, (String)string);
    }
}
