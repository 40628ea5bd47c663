package com.galvelio.mobile.screen.rating;

import i10.v0_2;

import z10.l_2;

public final class WelcomeRatingFunction implements l_2 {
    public final int switching_field;
    public final WelcomeRatingFragment tmp0_rcvr;

    public WelcomeRatingFunction(WelcomeRatingFragment welcomeRatingFragment, int i) {
        this.switching_field = i;
        this.tmp0_rcvr = welcomeRatingFragment;
    }

    /**
     * Selector 0 accepts, 1 submits, and every other value, negatives included, closes. The
     * argument must be a v0_2 or the cast throws.
     */
    @Override // z10.l_2
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        WelcomeRatingFragment welcomeRatingFragment = this.tmp0_rcvr;
        switch (i) {
            case 0:
                return WelcomeRatingFragment.accept(welcomeRatingFragment, (v0_2) obj);
            case 1:
                return WelcomeRatingFragment.handleSubmit(welcomeRatingFragment, (v0_2) obj);
            default:
                return WelcomeRatingFragment.handleClose(welcomeRatingFragment, (v0_2) obj);
        }
    }
}
