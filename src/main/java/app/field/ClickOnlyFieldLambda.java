/*
 * Captures every argument of one BILTClickOnlyField call so the call can be replayed later with
 * only a Composer. invoke casts its first argument to the Composer, reads the integer second
 * argument without using its value, and passes the stored values straight through. Both changed
 * masks go through RecomposeScopeImplKt.updateChangedFlags first, the first one with its lowest
 * bit set, while defaultFlags is passed on as stored.
 */
package app.field;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import base.Unit;

import functions.BinaryFunction;
import functions.Factory;
import functions.ThreeArgFunction;

import ui.modifier.ComposeModifier;

public final class ClickOnlyFieldLambda implements BinaryFunction
{
    public final String value;

    public final String label;

    public final Factory onClick;

    public final ComposeModifier modifier;

    public final boolean enabled;

    public final Boolean isError;

    public final boolean readOnly;

    public final TextFieldColors colors;

    public final int maxLines;

    public final ValidationResult textStyle;

    public final Factory onClear;

    public final ThreeArgFunction leadingIcon;

    /**
     * Changed-parameter masks and the default mask of the captured call, kept as given and
     * adjusted only in invoke.
     */
    public final int changedFlags;

    public final int changedFlags2;

    public final int defaultFlags;

    public ClickOnlyFieldLambda(String value, String label, Factory onClick, ComposeModifier modifier, boolean enabled, Boolean isError, boolean readOnly, TextFieldColors colors, int maxLines, ValidationResult textStyle, Factory onClear, ThreeArgFunction leadingIcon, int changedFlags, int changedFlags2, int defaultFlags)
    {
        this.value = value;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.isError = isError;
        this.readOnly = readOnly;
        this.colors = colors;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.onClear = onClear;
        this.leadingIcon = leadingIcon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object shift, Object object2)
    {
        Composer composer = (Composer) shift;
        ((Integer) object2).intValue();
        // Setting the low bit marks the replayed call as forced, which in Compose keeps it from
        // being skipped as unchanged; changedFlags2 is adjusted without it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        ClickOnlyFieldKt.BILTClickOnlyField(value, label, onClick, modifier, enabled, isError, readOnly, colors, maxLines, textStyle, onClear, leadingIcon, composer, changed, changed1, defaultFlags);

        return Unit.INSTANCE;
    }
}
