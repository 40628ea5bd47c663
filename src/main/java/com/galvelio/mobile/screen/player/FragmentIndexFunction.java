/*
 * Binds a fragment and a fixed item index into a z10.o_2 two-argument call. Kind 0 goes to
 * composeStepAccessoriesItems and every other kind to composeStepAccessoriesListItem. Both helpers
 * receive the stored index ahead of the incoming v_2 and int.
 */
package com.galvelio.mobile.screen.player;

import androidx.compose.runtime.v_2;

import z10.o_2;

public final class FragmentIndexFunction implements o_2 {
    public final int kind;
    public final int index;
    public final ModelPlayerFragment fragment;

    public FragmentIndexFunction(ModelPlayerFragment fragment, int index, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kind = this.kind;
        v_2 composer = (v_2) a;
        // Unboxing to int means a null b throws NullPointerException, and a non-Integer b throws
        // ClassCastException, before either helper runs.
        int changed = (Integer) b;

        switch (kind) {
            case 0:
                return ModelPlayerFragment.composeStepAccessoriesItems(this.fragment, this.index, composer, changed);

            default:
                return ModelPlayerFragment.composeStepAccessoriesListItem(this.fragment, this.index, composer, changed);
        }
    }
}
