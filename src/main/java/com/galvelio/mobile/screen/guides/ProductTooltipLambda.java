/*
 * Stores a modifier, a label and two flag words, then on invoke passes them with the supplied
 * Composer and Integer to one of two composables and returns that composable's result. Branch 0
 * draws the empty product things view content, and any other branch draws a tool size item.
 */
package com.galvelio.mobile.screen.guides;

import androidx.compose.runtime.Composer;

import app.download4.ComposeModifier;

import functions.BinaryFunction;

public final class ProductTooltipLambda implements BinaryFunction {
    public final int branch;
    public final ComposeModifier modifier;
    public final String label;
    public final int changedFlags;
    public final int defaultFlags;

    public ProductTooltipLambda(ComposeModifier modifier, String label, int changedFlags, int defaultFlags, int branch) {
        this.branch = branch;
        this.modifier = modifier;
        this.label = label;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Both targets take the same argument list, so only branch decides which one runs; the
        // flags are forwarded unchanged, without the low bit that GuidesComposableLambda sets.
        switch (branch) {
            case 0:
                return ProductThingsViewKt.emptyProductThingsViewContent(
                        modifier,
                        label,
                        changedFlags,
                        defaultFlags,
                        (Composer) arg1,
                        (Integer) arg2
                );
            default:
                return ToolsTooltipKt.toolSizeItemContent(
                        modifier,
                        label,
                        changedFlags,
                        defaultFlags,
                        (Composer) arg1,
                        (Integer) arg2
                );
        }
    }
}
