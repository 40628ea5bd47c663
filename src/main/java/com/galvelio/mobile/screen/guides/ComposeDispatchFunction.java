/*
 * Four-argument function that holds nothing but a kind code; it casts its arguments and sends them
 * to one of two preview composables, returning whatever that composable returns.
 */
package com.galvelio.mobile.screen.guides;

import androidx.compose.runtime.Composer;
import composables.RatingStateHolder;
import composables.ItemState;

public final class ComposeDispatchFunction implements functions.FourArgFunction {
    public final int kind;
    public ComposeDispatchFunction(int kind) { this.kind = kind; }
    @Override
    public Object invoke(Object a, Object b, Object c, Object d) {
        switch (kind) {
            case 0: {
                RatingStateHolder s = (RatingStateHolder) a;
                ItemState st = (ItemState) b;
                Composer comp = (Composer) c;
                // The fourth argument must be a non-null Integer. A null fails on unboxing with
                // NullPointerException, and any other type fails the cast, before either preview
                // runs.
                int r = ((Integer) d).intValue();
                return ComposableSingletons$PartViewKt.loadingIndicatorPreview(s, st, comp, r);
            }
            // Any kind other than 0 goes to the tool view loading preview.
            default: {
                RatingStateHolder s = (RatingStateHolder) a;
                ItemState st = (ItemState) b;
                Composer comp = (Composer) c;
                int r = ((Integer) d).intValue();
                return ComposableSingletons$ToolViewKt.toolViewLoadingPreview(s, st, comp, r);
            }
        }
    }
}
