/*
 * Consumer-style callback that holds one function object and a kind code, and on accept hands both
 * the function and the incoming value to one of seven static GuidesPresenter handlers. The stored
 * function is typed only as BundleCallback, so each branch casts it to the class its handler
 * expects. The kind given at construction must match the function's real class, or accept throws
 * ClassCastException. Nothing is returned, so any effect comes from the handler itself.
 */
package com.galvelio.mobile.screen.guides;

import androidx.compose.foundation.lazy.layout.x2_2;

public final class ConsumerDispatch implements reactive.Predicate2 {
    public final int kind;
    public final functions.BundleCallback function;
    public ConsumerDispatch(functions.BundleCallback function, int kind) {
        this.kind = kind; this.function = function;
    }
    @Override
    public void accept(Object obj) {
        int k = kind;
        switch (k) {
            case 2: { app.dispatch.SwitchingLambda f = (app.dispatch.SwitchingLambda) function; Object arg = obj; GuidesPresenter.acceptNpsScreenError(f, arg); return; }
            case 3: { anim.AnimationCallback f = (anim.AnimationCallback) function; Object arg = obj; GuidesPresenter.acceptNpsScreenAction(f, arg); return; }
            case 0: { com.galvelio.mobile.screen.guides.GuidesLayoutFunction f = (com.galvelio.mobile.screen.guides.GuidesLayoutFunction) function; Object arg = obj; GuidesPresenter.acceptNpsChooserError(f, arg); return; }
            // Default covers kind 6 and any code not listed. Where it sits among the cases does
            // not change which branch runs.
            default: { x2_2 f = (x2_2) function; Object arg = obj; GuidesPresenter.acceptRatingPopupAction(f, arg); return; }
            case 4: { com.galvelio.mobile.screen.guides.PresenterArgFunction f = (com.galvelio.mobile.screen.guides.PresenterArgFunction) function; Object arg = obj; GuidesPresenter.acceptProductReopeningAction(f, arg); return; }
            case 1: { com.galvelio.mobile.screen.guides.PresenterArgFunction f = (com.galvelio.mobile.screen.guides.PresenterArgFunction) function; Object arg = obj; GuidesPresenter.acceptStartButtonGAUiAction(f, arg); return; }
            case 5: { com.galvelio.mobile.screen.guides.CardFunction f = (com.galvelio.mobile.screen.guides.CardFunction) function; Object arg = obj; GuidesPresenter.acceptProductReopeningError(f, arg); return; }
        }
    }
}
