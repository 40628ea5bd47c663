/*
 * Mapper that wraps a presenter callback; when applied, it hands the callback and the input to one
 * of six static GuidesPresenter mapping methods chosen by kind.
 */
package com.galvelio.mobile.screen.guides;

public final class PresenterApplyFunction implements reactive.Mapper {
    public final int kind;
    public final functions.BundleCallback function;
    public PresenterApplyFunction(functions.BundleCallback function, int kind) {
        this.kind = kind; this.function = function;
    }
    @Override public Object apply(Object input) {
        switch (kind) {
            // Kinds 1 to 4 need a PresenterArgFunction, kind 0 a CardFunction, and any other kind
            // a DboResultHandler. Passing a different callback class throws ClassCastException on
            // apply.
            case 4: return GuidesPresenter.mapUpdateCardsSingle((PresenterArgFunction) function, input);
            case 3: return GuidesPresenter.mapGroupModelResult((PresenterArgFunction) function, input);
            case 2: return GuidesPresenter.mapClearModelNumberResult((PresenterArgFunction) function, input);
            case 1: return GuidesPresenter.mapTermsOfUseSingle((PresenterArgFunction) function, input);
            case 0: return GuidesPresenter.mapTermsOfUseIterable((CardFunction) function, input);
            default: return GuidesPresenter.mapNpsChooserSingle((DboResultHandler) function, input);
        }
    }
}
