/*
 * Supplies the subscribe body for two emitter types, each given the stored index and target. The
 * i_2 path always loads product thresholds; the c0_2 path either loads customer service data or
 * runs the full-part title subscription, depending on kind.
 */
package com.galvelio.mobile.screen.player;

// Subscription callbacks for the player presenters, chosen by kind.
public final class PresenterSubscriber implements h00.e0_2, h00.j_2 {
    public final int kind;
    public final int index;
    public final Object target;

    public PresenterSubscriber(ModelPlayerPresenter target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * Fixes kind at 2 and stores the title in target, so the c0_2 subscribe takes its default
     * branch and casts target back to String.
     */
    public PresenterSubscriber(int index, String manufacturerTitle) {
        this.kind = 2;
        this.index = index;
        this.target = manufacturerTitle;
    }

    @Override
    public void subscribe(h00.i_2 emitter) {
        // Ignores kind and always casts target to ModelPlayerPresenter, so calling this on an
        // instance built with a title throws ClassCastException.
        ModelPlayerPresenter.loadProductForThresholds((ModelPlayerPresenter) target, index, emitter);
    }

    @Override
    public void subscribe(h00.c0_2 emitter) {
        switch (kind) {
            case 0:
                ModelPlayerPresenter.loadCustomerService((ModelPlayerPresenter) target, index, emitter);
                return;
            default:
                String manufacturerTitle = (String) target;
                FullPartPresenter.subscribeWithTitle(index, manufacturerTitle, emitter);
                return;
        }
    }
}
