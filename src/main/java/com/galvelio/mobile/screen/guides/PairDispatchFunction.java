/*
 * Two-argument function with no captured state that picks by kind among five scaffold previews and
 * two presenter pairing helpers.
 */
package com.galvelio.mobile.screen.guides;

import androidx.compose.runtime.Composer;
import app.product.Product;
import app.result2.RequestResult;

public final class PairDispatchFunction implements functions.BinaryFunction {
    public final int kind;
    public PairDispatchFunction(int kind) { this.kind = kind; }
    @Override
    public Object invoke(Object a, Object b) {
        switch (kind) {
            // Kinds 1 to 5 take a Composer and a boxed Integer, which are passed on without
            // unboxing.
            case 5: return ComposableSingletons$ToolsTooltipKt.toolsTooltipScaffoldPreview((Composer) a, (Integer) b);
            case 4: return ComposableSingletons$ToolsPaneKt.toolsPaneScaffoldPreview((Composer) a, (Integer) b);
            case 3: return ComposableSingletons$ToolViewKt.toolViewScaffoldPreview((Composer) a, (Integer) b);
            case 2: return ComposableSingletons$PartsTooltipKt.partsTooltipScaffoldPreview((Composer) a, (Integer) b);
            case 1: return ComposableSingletons$PartsPaneKt.partsPaneScaffoldPreview((Composer) a, (Integer) b);
            // Kind 0 combines two card swipe records. The default, reached for kind 6 or any
            // unlisted value, combines a Product with a RequestResult. These argument types differ
            // from the preview kinds, so callers must match kind and types.
            case 0: return GuidesPresenter.pairCardSwipeData((GuidesPresenter.AnalyticCardSwipeData) a, (GuidesPresenter.AnalyticCardSwipeData) b);
            default: return GuidesPresenter.pairSocialSharingInputs((Product) a, (RequestResult) b);
        }
    }
}
