package com.galvelio.mobile.screen.rating;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class WelcomeRatingFunction implements Function1 {
    public final int switching_field;
    public final WelcomeRatingFragment tmp0_rcvr;

    public WelcomeRatingFunction(WelcomeRatingFragment welcomeRatingFragment, int i) {
        this.switching_field = i;
        this.tmp0_rcvr = welcomeRatingFragment;
    }

    /**
     * Selector 0 accepts, 1 submits, and every other value, negatives included, closes. The
     * argument must be a Unit or the cast throws.
     */
    @Override // z10.l_2
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        WelcomeRatingFragment welcomeRatingFragment = this.tmp0_rcvr;
        switch (i) {
            case 0:
                return WelcomeRatingFragment.accept(welcomeRatingFragment, (Unit) obj);
            case 1:
                return WelcomeRatingFragment.handleSubmit(welcomeRatingFragment, (Unit) obj);
            default:
                return WelcomeRatingFragment.handleClose(welcomeRatingFragment, (Unit) obj);
        }
    }
}
