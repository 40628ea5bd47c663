/*
 * Holds a part or tool view state and, when invoked with a Composer and an Integer, renders the
 * matching tooltip: branch 0 casts viewState to PartViewState for the parts tooltip, and any other
 * branch casts it to ToolViewState for the tools tooltip.
 */
package com.galvelio.mobile.screen.guides;

import androidx.compose.runtime.Composer;

import functions.BinaryFunction;

public final class PaneViewStateLambda implements BinaryFunction {
    public final int branch;
    public final Object viewState;

    public PaneViewStateLambda(Object viewState, int branch) {
        this.branch = branch;
        this.viewState = viewState;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (branch) {
            case 0:
                return PartsPaneKt.invokePartsTooltip(
                        (PartViewState) viewState,
                        (Composer) arg1,
                        (Integer) arg2
                );
            default:
                return ToolsPaneKt.invokeToolsTooltip(
                        (ToolViewState) viewState,
                        (Composer) arg1,
                        (Integer) arg2
                );
        }
    }
}
