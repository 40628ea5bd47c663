/*
 * Binds a ModelPlayerPresenter to one of ten static presenter callbacks so the pair can be passed
 * around as a single-argument function. invoke casts the incoming value to the type that callback
 * takes and returns whatever the callback returns.
 */
package com.galvelio.mobile.screen.player;

import com.galvelio.database.dao.manufacturer.ManufacturerDBO;

import i10.t_2;

import java.util.List;

// Forwards a single value to a player presenter callback, chosen by kind.
public final class PresenterFunction implements z10.l_2 {
    public final int kind;
    public final ModelPlayerPresenter presenter;

    public PresenterFunction(ModelPlayerPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 through 8 are matched exactly and any other kind lands on showStepsList, so an
        // out-of-range kind still runs whenever the value is a List.
        switch (kind) {
            case 0:
                return ModelPlayerPresenter.handleCustomerServiceManufacturer(presenter, (ManufacturerDBO) obj);
            case 1:
                return ModelPlayerPresenter.showThumbnail(presenter, (i10.w_2) obj);
            case 2:
                // Kinds 2, 6 and the default cast to a raw List, so a wrong element type is not
                // caught at this point.
                return ModelPlayerPresenter.showHardwareList(presenter, (List) obj);
            case 3:
                return ModelPlayerPresenter.updateProStatusFromResult(presenter, (yc.g_2) obj);
            case 4:
                return ModelPlayerPresenter.trackInitialScreen(presenter, (t_2) obj);
            case 5:
                return ModelPlayerPresenter.hidePlayerUiIfConfigured(presenter, (be.a_2) obj);
            case 6:
                return ModelPlayerPresenter.openToolListView(presenter, (List) obj);
            case 7:
                return ModelPlayerPresenter.speakStepText(presenter, (String) obj);
            case 8:
                return ModelPlayerPresenter.updateStepDescriptionFromSpeech(presenter, (String) obj);
            default:
                return ModelPlayerPresenter.showStepsList(presenter, (List) obj);
        }
    }
}
