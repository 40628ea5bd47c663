/*
 * Restart lambda for BottomSheetWithOptionsKt.BILTBottomSheetWithOptions: it holds the options
 * list, layout values, texts, slot lambdas, dismiss callback and three flag words from one call,
 * and repeats that call with the Composer that Compose passes in. It follows the same pattern as
 * BottomSheetContent, including that only the first flag word gets the forced bit.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v1.g_2;

public final class BottomSheetWithOptionsLambda implements Function2 {

    /**
     * This class neither reads nor copies the list; it only forwards the same reference on each
     * restart.
     */
    public final List options;
    public final Modifier modifier;
    public final g_2 colors;
    public final boolean showDragHandle;
    public final String title;
    public final String subtitle;
    public final Function1 optionsSlot;
    public final String tag;
    public final ExpandSize sizes;
    public final boolean dismissible;
    public final Function0 onDismiss;
    public final Function2 content;
    public final int changed;
    public final int changedNext;
    public final int defaultFlags;

    public BottomSheetWithOptionsLambda(List options, Modifier modifier, g_2 colors, boolean showDragHandle, String title, String subtitle, Function1 optionsSlot, String tag, ExpandSize sizes, boolean dismissible, Function0 onDismiss, Function2 content, int changed, int changedNext, int defaultFlags) {
        this.options = options;
        this.modifier = modifier;
        this.colors = colors;
        this.showDragHandle = showDragHandle;
        this.title = title;
        this.subtitle = subtitle;
        this.optionsSlot = optionsSlot;
        this.tag = tag;
        this.sizes = sizes;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changed = changed;
        this.changedNext = changedNext;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer p0Composer = (Composer) p0;
        // Bit 0 forces the restarted call to run its body; updateChangedFlags adapts the stored
        // bits for a restart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ((Integer) p1).intValue();
        // The boxed Integer argument is read and dropped; the second flag word goes through
        // updateChangedFlags without the forced bit.
        int changedNewNext = RecomposeScopeImplKt.updateChangedFlags(this.changedNext);
        BottomSheetWithOptionsKt.BILTBottomSheetWithOptions(this.options, this.modifier, this.colors, this.showDragHandle, this.title, this.subtitle, this.optionsSlot, this.tag, this.sizes, this.dismissible, this.onDismiss, this.content, p0Composer, changed, changedNewNext, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
