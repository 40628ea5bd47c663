/*
 * Wraps one of three deferred no-argument calls behind the single invoke method of z10.a_2, with
 * kind choosing which call runs. Kind 0 closes the model screen through the presenter and passes
 * the flag along. Kind 1 and every other kind treat the flag as a guard: the stored target is used
 * only when the flag is true.
 */
package com.galvelio.mobile.screen.player;

public final class ConditionalAction implements z10.a_2 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    /**
     * The presenter constructor fixes kind at 0, so invoke always routes this instance to
     * closeModelScreenView.
     */
    public ConditionalAction(ModelPlayerPresenter presenter, boolean flag) {
        this.kind = 0;
        this.target = presenter;
        this.flag = flag;
    }

    /**
     * The target must match the kind: a ModelPlayerPresenter for 0, a z10.a_2 for 1, and a y0.g0_2
     * for any other value; otherwise the cast in invoke throws ClassCastException.
     */
    public ConditionalAction(int kind, boolean flag, Object target) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ModelPlayerPresenter.closeModelScreenView((ModelPlayerPresenter) this.target, this.flag);

            case 1: {
                // Runs the wrapped action only when the flag is set
                z10.a_2 action = (z10.a_2) this.target;
                if (this.flag) {
                    action.invoke();
                }
                // Returns i10.v0_2.a whether or not the action ran, so the caller gets the same
                // result either way.
                return i10.v0_2.a;
            }

            // Every kind other than 0 and 1, negatives included, lands here.
            default: {
                y0.g0_2 stylus = (y0.g0_2) this.target;
                if (this.flag) {
                    stylus.startStylusHandwriting();
                }
                return i10.v0_2.a;
            }
        }
    }
}
