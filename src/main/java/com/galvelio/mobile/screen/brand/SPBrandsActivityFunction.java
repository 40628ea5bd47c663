package com.galvelio.mobile.screen.brand;

import i10.v0_2;

import z10.l_2;

/**
 * Routes one argument to an SPBrandsActivity handler by kind. Kind 1 expects a String and kind 4
 * an xx.d_2; every other kind casts to v0_2.
 */
public final class SPBrandsActivityFunction implements l_2 {

    public final int kind;

    public final SPBrandsActivity activity;

    public SPBrandsActivityFunction(SPBrandsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // Unlisted kinds, including negative ones, reach onSearchIconClicked.
        switch (kind) {
            case 0:
                return SPBrandsActivity.onClearButtonClicked(activity, (v0_2) arg);
            case 1:
                return SPBrandsActivity.onSearchTextChanged(activity, (String) arg);
            case 2:
                return SPBrandsActivity.onViewAllBrandsClicked(activity, (v0_2) arg);
            case 3:
                return SPBrandsActivity.onNoConnectionFeedbackRequested(activity, (v0_2) arg);
            case 4:
                return SPBrandsActivity.onSearchSubmitted(activity, (xx.d_2) arg);
            case 5:
                return SPBrandsActivity.onBackButtonClicked(activity, (v0_2) arg);
            default:
                return SPBrandsActivity.onSearchIconClicked(activity, (v0_2) arg);
        }
    }

}
