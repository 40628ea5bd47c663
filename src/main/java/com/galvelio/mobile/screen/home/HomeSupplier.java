/*
 * Function0 holding an untyped target: id 0 treats it as a HomePageActivity and calls
 * onNoThanksClicked, and any other id treats it as an SPHomeFragment.
 */
package com.galvelio.mobile.screen.home;

import kotlin.jvm.functions.Function0;

public final class HomeSupplier implements Function0 {
    /**
     * The caller must pass an object matching the id, or invoke throws ClassCastException.
     */
    public final Object target;
    public final int id;

    public HomeSupplier(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object onNoThanksClicked;
        Object handleNoThanksClicked;
        switch (this.id) {
            case 0:
                onNoThanksClicked = HomePageActivity.onNoThanksClicked((HomePageActivity) this.target);
                return onNoThanksClicked;
            default:
                handleNoThanksClicked = SPHomeFragment.handleNoThanksClicked((SPHomeFragment) this.target);
                return handleNoThanksClicked;
        }
    }
}
