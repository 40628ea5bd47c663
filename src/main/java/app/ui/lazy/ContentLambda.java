/*
 * Captures the arguments of one call to LazyColumn, LazyRow, LazyVerticalGrid or BILTDialog so
 * that the same call can be repeated later through invoke. Each of the three constructors either
 * fixes the mode or receives it, and stores its parameters in one shared set of fields, so a field
 * can hold a different argument type in each mode. invoke switches on the mode, casts the fields
 * back to the types the chosen call expects, and passes a Composer taken from its first argument
 * plus adjusted change flags.
 */
package app.ui.lazy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b4_2;

import app.ui.buttons2.BiltDialogKt;
import app.ui.buttons2.ButtonSizes;
import app.ui.foundation.OverscrollEffect;
import app.ui.functions.BinaryFunction;
import app.ui.functions.BundleCallback;
import app.ui.functions.Factory;
import app.ui.functions.ThreeArgFunction;
import app.ui.gestures.FlingBehavior;
import app.ui.grid.GridCells;
import app.ui.grid.LazyGridKt;
import app.ui.grid.LazyGridState;
import ui.interaction.ContentPadding;
import app.ui.layout.HorizontalArrangement;
import app.ui.layout.VerticalArrangement;
import app.ui.spec.ComposeModifier;
import app.ui.spec.HorizontalAlignment;
import app.ui.spec.VerticalAlignment;
import app.ui.util.AnyFunction;
import app.ui.util.Unit;

/**
 * Re-invokes LazyColumn (mode 0), LazyRow (mode 1), LazyVerticalGrid (mode 2)
 * or BILTDialog (mode 3); the untyped fields hold that call's arguments.
 */
public final class ContentLambda implements BinaryFunction {
    /**
     * Selects the branch in invoke. The values 0 and 1 come from the last argument of the list
     * constructor, while 2 and 3 are fixed by the grid and dialog constructors. Any value other
     * than 0, 1 or 2 falls through to the dialog branch.
     */
    public final int $mode;
    /**
     * Holds the list state in modes 0 and 1, the GridCells in mode 2 and the dismiss Factory in
     * mode 3.
     */
    public final Object $state;
    public final ComposeModifier $modifier;
    /**
     * Carries the cross-axis alignment in modes 0 and 1, but the LazyGridState in mode 2 and the
     * first ThreeArgFunction in mode 3.
     */
    public final Object $alignment;
    public final Object $contentPadding;
    public final boolean $reverseLayout;
    /**
     * Holds a VerticalArrangement in modes 0 and 2, a HorizontalArrangement in mode 1, and the
     * dialog text String in mode 3.
     */
    public final Object $arrangement;
    /**
     * Holds an OverscrollEffect only in modes 0 and 1; mode 2 keeps the horizontal arrangement
     * here and mode 3 keeps the third content function.
     */
    public final Object $overscrollEffect;
    public final Object $flingBehavior;
    public final boolean $userScrollEnabled;
    public final AnyFunction $content;
    /**
     * Only $changed is adjusted before reuse; $changed1 is handed to the call unchanged.
     */
    public final int $changed;
    public final int $changed1;

    public ContentLambda(GridCells $columns, ComposeModifier $modifier, LazyGridState $gridState, ContentPadding $contentPadding,
            boolean $reverseLayout, VerticalArrangement $verticalArrangement, HorizontalArrangement $horizontalArrangement,
            FlingBehavior $flingBehavior, boolean $userScrollEnabled, BundleCallback $content, int $changed, int $changed1) {
        // Arguments are stored by position, not by name, so the mode-2 branch reads columns from
        // $state, gridState from $alignment and horizontalArrangement from $overscrollEffect.
        this.$mode = 2;
        this.$state = $columns;
        this.$modifier = $modifier;
        this.$alignment = $gridState;
        this.$contentPadding = $contentPadding;
        this.$reverseLayout = $reverseLayout;
        this.$arrangement = $verticalArrangement;
        this.$overscrollEffect = $horizontalArrangement;
        this.$flingBehavior = $flingBehavior;
        this.$userScrollEnabled = $userScrollEnabled;
        this.$content = $content;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override // app.ui.functions.BinaryFunction
    public final Object invoke(Object p0, Object p1) {
        // Only p0 is read, and it must be a Composer or the cast throws ClassCastException.
        switch (this.$mode) {
            case 0: {
                Composer composer = (Composer) p0;
                // OR-ing in 1 sets bit 0 of the saved flags before b4_2.updateChangedFlags, so a
                // saved $changed of 6 (binary 110) becomes 7. Every branch does the same.
                int updateChangedFlags = b4_2.updateChangedFlags(this.$changed | 1);
                // The casts of $arrangement and $alignment must match the mode; for example, a
                // HorizontalArrangement stored with mode 0 throws ClassCastException here.
                LazyDsl.LazyColumn(this.$modifier, (LazyListState) this.$state, (ContentPadding) this.$contentPadding,
                        this.$reverseLayout, (VerticalArrangement) this.$arrangement, (HorizontalAlignment) this.$alignment,
                        (FlingBehavior) this.$flingBehavior, this.$userScrollEnabled, (OverscrollEffect) this.$overscrollEffect,
                        (BundleCallback) this.$content, composer, updateChangedFlags, this.$changed1);
                break;
            }
            case 1: {
                Composer composer = (Composer) p0;
                int updateChangedFlags = b4_2.updateChangedFlags(this.$changed | 1);
                LazyDsl.LazyRow(this.$modifier, (LazyListState) this.$state, (ContentPadding) this.$contentPadding,
                        this.$reverseLayout, (HorizontalArrangement) this.$arrangement, (VerticalAlignment) this.$alignment,
                        (FlingBehavior) this.$flingBehavior, this.$userScrollEnabled, (OverscrollEffect) this.$overscrollEffect,
                        (BundleCallback) this.$content, composer, updateChangedFlags, this.$changed1);
                break;
            }
            case 2: {
                Composer composer = (Composer) p0;
                int updateChangedFlags = b4_2.updateChangedFlags(this.$changed | 1);
                LazyGridKt.LazyVerticalGrid((GridCells) this.$state, this.$modifier, (LazyGridState) this.$alignment,
                        (ContentPadding) this.$contentPadding, this.$reverseLayout, (VerticalArrangement) this.$arrangement,
                        (HorizontalArrangement) this.$overscrollEffect, (FlingBehavior) this.$flingBehavior,
                        this.$userScrollEnabled, (BundleCallback) this.$content, composer, updateChangedFlags, this.$changed1);
                break;
            }
            // Handles mode 3 and any other unhandled value. The ButtonSizes, the text and the two
            // booleans are read back from the fields that the dialog constructor filled.
            default: {
                Composer composer = (Composer) p0;
                int updateChangedFlags = b4_2.updateChangedFlags(this.$changed | 1);
                BiltDialogKt.BILTDialog((Factory) this.$state, this.$modifier, (ButtonSizes) this.$contentPadding,
                        (String) this.$arrangement, this.$reverseLayout, this.$userScrollEnabled,
                        (ThreeArgFunction) this.$alignment, (ThreeArgFunction) this.$flingBehavior,
                        (BinaryFunction) this.$overscrollEffect, (BinaryFunction) this.$content, composer,
                        updateChangedFlags, this.$changed1);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The caller supplies the mode, and $arrangement and $alignment are untyped, so one signature
     * serves both the column and the row.
     */
    public ContentLambda(ComposeModifier $modifier, LazyListState $state, ContentPadding $contentPadding, boolean $reverseLayout,
            Object $arrangement, Object $alignment, FlingBehavior $flingBehavior, boolean $userScrollEnabled,
            OverscrollEffect $overscrollEffect, BundleCallback $content, int $changed, int $changed1, int $mode) {
        this.$mode = $mode;
        this.$modifier = $modifier;
        this.$state = $state;
        this.$contentPadding = $contentPadding;
        this.$reverseLayout = $reverseLayout;
        this.$arrangement = $arrangement;
        this.$alignment = $alignment;
        this.$flingBehavior = $flingBehavior;
        this.$userScrollEnabled = $userScrollEnabled;
        this.$overscrollEffect = $overscrollEffect;
        this.$content = $content;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    /**
     * The mode is fixed at 3. The two booleans reuse $reverseLayout and $userScrollEnabled, and
     * the dialog branch passes them in that order.
     */
    public ContentLambda(Factory $onDismiss, ComposeModifier $modifier, ButtonSizes $sizes, String $text, boolean $first,
            boolean $second, ThreeArgFunction $firstContent, ThreeArgFunction $secondContent, BinaryFunction $thirdContent,
            BinaryFunction $fourthContent, int $changed, int $changed1) {
        this.$mode = 3;
        this.$state = $onDismiss;
        this.$modifier = $modifier;
        this.$contentPadding = $sizes;
        this.$arrangement = $text;
        this.$reverseLayout = $first;
        this.$userScrollEnabled = $second;
        this.$alignment = $firstContent;
        this.$flingBehavior = $secondContent;
        this.$overscrollEffect = $thirdContent;
        this.$content = $fourthContent;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }
}
