/*
 * Function1 with an untyped target. Id 0 treats the target as an SPHomeFragment and the argument
 * as a String. Any other id treats the target as an SPHomePageActivity and the argument as an e0_2
 * for back-press handling.
 */
package com.galvelio.mobile.screen.home;

import f.e0_2;

import kotlin.jvm.functions.Function1;

public final class SPHomeLambda implements Function1 {
    /**
     * Its real type depends on the id, so constructing with a mismatched pair makes invoke throw
     * ClassCastException.
     */
    public final Object target;
    public final int id;

    public SPHomeLambda(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object handleBackPress;
        Object onAccessoryProductSelected;
        switch (this.id) {
            case 0:
                onAccessoryProductSelected = SPHomeFragment.onAccessoryProductSelected((SPHomeFragment) this.target, (String) obj);
                return onAccessoryProductSelected;
            default:
                handleBackPress = SPHomePageActivity.handleBackPress((SPHomePageActivity) this.target, (e0_2) obj);
                return handleBackPress;
        }
    }
}
