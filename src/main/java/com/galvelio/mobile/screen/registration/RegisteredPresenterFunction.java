/*
 * Maps a RequestResult for a RegisteredPresenter through one of three mappers chosen by the
 * selector and returns the mapper's value: 0 registration, 1 scan, anything else marketing image.
 */
package com.galvelio.mobile.screen.registration;

import app.result2.RequestResult;

import z10.l_2;

public final class RegisteredPresenterFunction implements l_2 {
    public final int switching_field;
    public final RegisteredPresenter tmp0_rcvr;

    public RegisteredPresenterFunction(RegisteredPresenter registeredPresenter, int i) {
        this.switching_field = i;
        this.tmp0_rcvr = registeredPresenter;
    }

    @Override // z10.l_2
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        RegisteredPresenter registeredPresenter = this.tmp0_rcvr;
        switch (i) {
            case 0:
                return RegisteredPresenter.mapRegistrationResult(registeredPresenter, (RequestResult) obj);
            case 1:
                return RegisteredPresenter.mapScanResult(registeredPresenter, (RequestResult) obj);
            // Any selector other than 0 and 1 lands here. Every branch casts to RequestResult, so
            // any other argument type throws before a mapper runs.
            default:
                return RegisteredPresenter.mapMarketingImageResult(registeredPresenter, (RequestResult) obj);
        }
    }
}
