/*
 * Adapts two SPBrandsActivity Compose callbacks to a Kotlin two-argument function. arg1 is cast to
 * the Composer and arg2 to the Integer passed with it. Kind 0 renders the feedback content and any
 * other kind renders the feedback sheet state.
 */
package com.galvelio.mobile.screen.brand;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SPBrandsActivityBiFunction implements Function2 {

    public final int kind;

    public final SPBrandsActivity activity;

    public SPBrandsActivityBiFunction(SPBrandsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                return SPBrandsActivity.renderFeedbackContent(activity, (Composer) arg1, (Integer) arg2);
            default:
                return SPBrandsActivity.renderFeedbackSheetState(activity, (Composer) arg1, (Integer) arg2);
        }
    }

}
