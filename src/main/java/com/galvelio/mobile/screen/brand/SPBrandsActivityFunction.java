/*
 * Puts seven SPBrandsActivity event handlers behind one Function1 type, so a single instance per
 * kind can be given wherever a one-argument callback is expected. Each call passes the activity
 * captured at construction plus the cast argument. Kinds 0, 2, 3 and 5 and the default case carry
 * a Unit payload, so for those the handler is chosen by kind alone.
 */
package com.galvelio.mobile.screen.brand;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Routes one argument to an SPBrandsActivity handler by kind. Kind 1 expects a String and kind 4
 * an xx.d_2; every other kind casts to Unit.
 */
public final class SPBrandsActivityFunction implements Function1 {

    public final int kind;

    public final SPBrandsActivity activity;

    public SPBrandsActivityFunction(SPBrandsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 6 and any larger or negative kind reach onSearchIconClicked, because the default
        // case covers them all.
        switch (kind) {
            case 0:
                return SPBrandsActivity.onClearButtonClicked(activity, (Unit) arg);
            case 1:
                return SPBrandsActivity.onSearchTextChanged(activity, (String) arg);
            case 2:
                return SPBrandsActivity.onViewAllBrandsClicked(activity, (Unit) arg);
            case 3:
                return SPBrandsActivity.onNoConnectionFeedbackRequested(activity, (Unit) arg);
            case 4:
                return SPBrandsActivity.onSearchSubmitted(activity, (xx.d_2) arg);
            case 5:
                return SPBrandsActivity.onBackButtonClicked(activity, (Unit) arg);
            default:
                return SPBrandsActivity.onSearchIconClicked(activity, (Unit) arg);
        }
    }

}
