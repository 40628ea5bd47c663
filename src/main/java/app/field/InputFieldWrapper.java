/*
 * Captures all arguments of one BILTInputField_ET9GhUo call so it can be run again later with only
 * a Composer. invoke drops the value of its integer second argument and sets the low bit of the
 * first changed mask. It passes both masks through RecomposeScopeImplKt.updateChangedFlags and
 * replays the call with every stored field; defaultFlags goes through as stored. The object holds
 * no other state, so each invoke repeats the same call.
 */
package app.field;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import base.Unit;

import functions.BinaryFunction;
import functions.BundleCallback;
import functions.Factory;
import functions.ThreeArgFunction;

import ui.modifier.ComposeModifier;

import ui.text.InputActions;
import ui.text.InputOptions;

public final class InputFieldWrapper implements BinaryFunction
{
    public final String value;

    public final BundleCallback onValueChange;

    public final String placeholder;

    public final String label;

    public final ComposeModifier modifier;

    public final boolean enabled;

    public final Boolean isError;

    public final boolean readOnly;

    public final boolean singleLine;

    public final TextFieldColors colors;

    public final int maxLines;

    public final float cornerRadius;

    public final ValidationResult textStyle;

    public final Factory onClear;

    /**
     * This field and the next are handed on by position just before trailingIcon, so their place
     * in the call below must match the target's parameter order.
     */
    public final InputOptions interactionSource;

    public final InputActions contentPadding;

    public final ThreeArgFunction trailingIcon;

    public final int changedFlags;

    public final int changedFlags2;

    public final int defaultFlags;

    public InputFieldWrapper(String value, BundleCallback onValueChange, String placeholder, String label, ComposeModifier modifier, boolean enabled, Boolean isError, boolean readOnly, boolean singleLine, TextFieldColors colors, int maxLines, float cornerRadius, ValidationResult textStyle, Factory onClear, InputOptions interactionSource, InputActions contentPadding, ThreeArgFunction trailingIcon, int changedFlags, int changedFlags2, int defaultFlags)
    {
        this.value = value;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.isError = isError;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.colors = colors;
        this.maxLines = maxLines;
        this.cornerRadius = cornerRadius;
        this.textStyle = textStyle;
        this.onClear = onClear;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object shift, Object object2)
    {
        Composer composer = (Composer) shift;
        ((Integer) object2).intValue();
        // The forced low bit keeps the replayed field from being skipped as unchanged;
        // changedFlags2 is adjusted without it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Argument order mirrors the constructor, with the composer and the two adjusted masks
        // inserted before defaultFlags.
        InputFieldKt.BILTInputField_ET9GhUo(value, onValueChange, placeholder, label, modifier, enabled, isError, readOnly, singleLine, colors, maxLines, cornerRadius, textStyle, onClear, interactionSource, contentPadding, trailingIcon, composer, changed, changed1, defaultFlags);

        return Unit.INSTANCE;
    }
}
