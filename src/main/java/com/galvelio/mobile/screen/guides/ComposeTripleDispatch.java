/*
 * Three-argument function that picks one of five preview composables by its kind code and passes
 * the cast arguments straight through.
 */
package com.galvelio.mobile.screen.guides;

import androidx.compose.runtime.Composer;
import i0.r1_2;

public final class ComposeTripleDispatch implements functions.ThreeArgFunction {
    public final int kind;
    public ComposeTripleDispatch(int kind) { this.kind = kind; }
    @Override
    public Object invoke(Object a, Object b, Object c) {
        switch (kind) {
            // The default branch serves kind 4 and any value outside 0 to 3. The cast (int) c on
            // an Object unboxes through Integer, so c must be a non-null Integer.
            default: return ComposableSingletons$ToolsTooltipKt.toolsTooltipPreview((r1_2) a, (Composer) b, (int) c);
            case 3: return ComposableSingletons$ToolsPaneKt.toolsPanePreview((r1_2) a, (Composer) b, (int) c);
            case 2: return ComposableSingletons$ToolViewKt.toolViewPreview((r1_2) a, (Composer) b, (int) c);
            case 1: return ComposableSingletons$PartsTooltipKt.partsTooltipPreview((r1_2) a, (Composer) b, (int) c);
            case 0: return ComposableSingletons$PartsPaneKt.partsPanePreview((r1_2) a, (Composer) b, (int) c);
        }
    }
}
