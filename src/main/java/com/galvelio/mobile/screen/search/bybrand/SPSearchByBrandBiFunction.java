/*
 * Two-argument callback that passes a Composer and an Integer to one of two rendering methods on
 * SPSearchByBrandActivity and returns that method's result.
 */
package com.galvelio.mobile.screen.search.bybrand;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SPSearchByBrandBiFunction implements Function2 {
    public final int switching_field;
    public final SPSearchByBrandActivity tmp0_rcvr;

    public SPSearchByBrandBiFunction(SPSearchByBrandActivity activity, int i) {
        this.switching_field = i;
        this.tmp0_rcvr = activity;
    }

    @Override // z10.o_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                return SPSearchByBrandActivity.renderFeedbackBottomSheet(this.tmp0_rcvr, (Composer) obj, (Integer) obj2);
            // Selector 0 renders the feedback bottom sheet, and every other value renders its
            // content; both paths apply the same Composer and Integer casts.
            default:
                return SPSearchByBrandActivity.renderFeedbackSheetContent(this.tmp0_rcvr, (Composer) obj, (Integer) obj2);
        }
    }
}
