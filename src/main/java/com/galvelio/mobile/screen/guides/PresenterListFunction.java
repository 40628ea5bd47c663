/*
 * One-argument callback that captures a presenter, two flags and a button action, passes them with
 * a List input to GuidesPresenter.handleUpdatedCards, and returns its result.
 */
package com.galvelio.mobile.screen.guides;

import app.di2.ButtonAction;

import java.util.List;

public final class PresenterListFunction implements functions.BundleCallback {
    public final com.galvelio.mobile.screen.guides.GuidesPresenter presenter;
    public final boolean flagA;
    public final boolean flagB;
    public final ButtonAction config;
    public PresenterListFunction(com.galvelio.mobile.screen.guides.GuidesPresenter presenter, boolean flagA, boolean flagB, ButtonAction config) {
        this.presenter = presenter; this.flagA = flagA; this.flagB = flagB; this.config = config;
    }
    @Override
    public Object invoke(Object input) {
        ButtonAction config = this.config;
        boolean flagA = this.flagA;
        boolean flagB = this.flagB;
        GuidesPresenter presenter = this.presenter;
        // The input is cast to a raw List, so a non-List argument throws ClassCastException before
        // the handler runs.
        List elData = (List)input;
        return GuidesPresenter.handleUpdatedCards(presenter, flagA, flagB, config, elData);
    }
}
