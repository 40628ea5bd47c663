/*
 * Adapts an l_2 callback into an n00 f_2 consumer. Each accept passes the incoming value first and
 * the stored callback second to a static helper chosen by kind. Kinds 0 and 1 go to
 * GuidesFragment$onResume$1$1, and the rest go to GuidesPresenter.
 */
package com.galvelio.mobile.screen.guides;

import n00.f_2;

import z10.l_2;

public final class GuidesConsumerFunction implements f_2 {

    public final int kind;

    /**
     * Not cast here, unlike GuidesConsumer's target; each helper receives it as an l_2.
     */
    public final l_2 callback;

    public GuidesConsumerFunction(l_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object arg) {
        // The argument order is the reverse of GuidesConsumer's: value first, then callback. Kind
        // 12 and any unlisted value reach acceptRatingPopupResult.
        switch (kind) {
            case 0:
                GuidesFragment$onResume$1$1.invokeFirstAction(arg, callback);
                return;
            case 1:
                GuidesFragment$onResume$1$1.invokeSecondAction(arg, callback);
                return;
            case 2:
                GuidesPresenter.acceptStartButtonError(arg, callback);
                return;
            case 3:
                GuidesPresenter.acceptStartFloatingButtonError(arg, callback);
                return;
            case 4:
                GuidesPresenter.acceptTermsOfUseAction(arg, callback);
                return;
            case 5:
                GuidesPresenter.acceptStatusFlavorsError(arg, callback);
                return;
            case 6:
                GuidesPresenter.acceptProductRequestError(arg, callback);
                return;
            case 7:
                GuidesPresenter.acceptProductRequestFailure(arg, callback);
                return;
            case 8:
                GuidesPresenter.acceptGroupModelError(arg, callback);
                return;
            case 9:
                GuidesPresenter.acceptMarketingImageError(arg, callback);
                return;
            case 10:
                GuidesPresenter.acceptNpsChooserAction(arg, callback);
                return;
            case 11:
                GuidesPresenter.acceptStartButtonGAUiError(arg, callback);
                return;
            default:
                GuidesPresenter.acceptRatingPopupResult(arg, callback);
        }
    }

}
