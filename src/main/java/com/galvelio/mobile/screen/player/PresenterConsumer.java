/*
 * Adapts four ModelPlayerPresenter result handlers to one single-object accept callback, passing
 * each received object together with the mapper captured at construction.
 */
package com.galvelio.mobile.screen.player;

import n00.f_2;

// Passes a result and a mapper to a player presenter handler, chosen by kind.
public final class PresenterConsumer implements f_2 {
    public final int kind;
    public final z10.l_2 mapper;

    public PresenterConsumer(z10.l_2 mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 to 2 select fixed handlers; every other value, negative ones included, falls
        // through to acceptAnotherProcedureResult.
        switch (kind) {
            case 0:
                ModelPlayerPresenter.acceptSavePauseResult(obj, mapper);
                return;
            case 1:
                ModelPlayerPresenter.acceptSaveStepResult(obj, mapper);
                return;
            case 2:
                ModelPlayerPresenter.acceptAssemblyStatus(obj, mapper);
                return;
            default:
                ModelPlayerPresenter.acceptAnotherProcedureResult(obj, mapper);
                return;
        }
    }
}
