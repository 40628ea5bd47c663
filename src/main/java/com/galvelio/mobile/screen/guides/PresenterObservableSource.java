/*
 * Emitter source bound to a GuidesPresenter. On subscribe it gives the emitter to the
 * start-button-state subscriber for kind 0, or to the product-reopening subscriber for any other
 * kind, so what gets emitted depends wholly on those presenter methods.
 */
package com.galvelio.mobile.screen.guides;

public final class PresenterObservableSource implements emitters.EmitterSource {
    public final int kind;
    public final GuidesPresenter target;
    public PresenterObservableSource(com.galvelio.mobile.screen.guides.GuidesPresenter target, int kind) {
        this.kind = kind; this.target = target;
    }
    @Override
    public void subscribe(emitters.ProcedureRecord emitter) {
        int k = this.kind;
        switch (k) {
            default: { GuidesPresenter p = this.target; GuidesPresenter.subscribeProductReopening(p, emitter); return; }
            case 0: { GuidesPresenter p = this.target; GuidesPresenter.subscribeStartButtonState(p, emitter); return; }
        }
    }
}
