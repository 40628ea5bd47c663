/*
 * Repeats one LazyRow call with the arguments captured in its constructor, for use as a
 * two-argument callback. invoke takes a Composer from its first argument, sets bit 0 of the stored
 * change flags, and passes them through b4_2.updateChangedFlags. It then hands everything to
 * LazyDsl.LazyRow, which in this call takes no overscroll effect argument.
 */
package app.ui.lazy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b4_2;

import app.ui.functions.BinaryFunction;
import app.ui.functions.BundleCallback;
import app.ui.gestures.FlingBehavior;
import ui.interaction.ContentPadding;
import app.ui.layout.HorizontalArrangement;
import app.ui.spec.ComposeModifier;
import app.ui.spec.VerticalAlignment;
import app.ui.util.Unit;

public final class LazyRowLambda implements BinaryFunction {
    public final ComposeModifier $modifier;
    public final LazyListState $state;
    public final ContentPadding $contentPadding;
    public final boolean $reverseLayout;
    public final HorizontalArrangement $horizontalArrangement;
    public final VerticalAlignment $verticalAlignment;
    public final FlingBehavior $flingBehavior;
    public final boolean $userScrollEnabled;
    public final BundleCallback $content;
    /**
     * Only $changed is adjusted in invoke; $changed1 is passed to LazyRow unchanged.
     */
    public final int $changed;
    public final int $changed1;

    public LazyRowLambda(ComposeModifier $modifier, LazyListState $state, ContentPadding $contentPadding, boolean $reverseLayout,
            HorizontalArrangement $horizontalArrangement, VerticalAlignment $verticalAlignment, FlingBehavior $flingBehavior,
            boolean $userScrollEnabled, BundleCallback $content, int $changed, int $changed1) {
        this.$modifier = $modifier;
        this.$state = $state;
        this.$contentPadding = $contentPadding;
        this.$reverseLayout = $reverseLayout;
        this.$horizontalArrangement = $horizontalArrangement;
        this.$verticalAlignment = $verticalAlignment;
        this.$flingBehavior = $flingBehavior;
        this.$userScrollEnabled = $userScrollEnabled;
        this.$content = $content;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override // app.ui.functions.BinaryFunction
    public final Object invoke(Object p0, Object p1) {
        // The second argument is not read. A first argument that is not a Composer makes this cast
        // throw ClassCastException.
        Composer composer = (Composer) p0;
        // For example, a saved $changed of 4 becomes 5 after OR-ing in 1, before the update call.
        int updateChangedFlags = b4_2.updateChangedFlags(this.$changed | 1);
        LazyDsl.LazyRow(this.$modifier, this.$state, this.$contentPadding, this.$reverseLayout, this.$horizontalArrangement,
                this.$verticalAlignment, this.$flingBehavior, this.$userScrollEnabled, this.$content, composer,
                updateChangedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
