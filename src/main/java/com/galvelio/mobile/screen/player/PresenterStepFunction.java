/*
 * Holds a presenter, an int code, a count, two flags and a follow-up z10.a_2 action. When invoked
 * with an i10.t_2 value, it hands all of them to openNpsIfNotShown and returns that result. There
 * is no kind switch, so every instance takes this one path.
 */
package com.galvelio.mobile.screen.player;

import i10.t_2;

public final class PresenterStepFunction implements z10.l_2 {
    public final ModelPlayerPresenter presenter;
    public final int code;
    public final boolean flagA;
    public final int count;
    public final boolean flagB;
    public final z10.a_2 action;

    public PresenterStepFunction(
            ModelPlayerPresenter presenter,
            int code,
            boolean flagA,
            int count,
            boolean flagB,
            z10.a_2 action
    ) {
        this.presenter = presenter;
        this.code = code;
        this.flagA = flagA;
        this.count = count;
        this.flagB = flagB;
        this.action = action;
    }

    @Override
    public final Object invoke(Object input) {
        z10.a_2 callback = this.action;
        // The cast throws ClassCastException if the incoming value is not an i10.t_2. The action
        // is passed along uncalled, so whether it runs is up to openNpsIfNotShown.
        t_2 result = (t_2) input;
        return ModelPlayerPresenter.openNpsIfNotShown(
                presenter,
                code,
                flagA,
                count,
                flagB,
                callback,
                result
        );
    }
}
