/*
 * Draws the container behind an input field. invoke reads the field's current validity from the
 * shared validity state and picks a rounded shape. It hands both to
 * ContainerDefaults.Container_4EFweAY, along with the captured enabled flag, interaction tracker,
 * colors and corner radius. Validity is re-read on each run, so the error look follows the state
 * rather than a value fixed at construction.
 */
package app.field;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.o2_2;

import app.theme.Dimens;

import base.Unit;

import functions.BinaryFunction;

import material.ContainerDefaults;
import material.FieldColors;

import ui.input.InteractionTracker;

import ui.shape.CornerShape;
import ui.shape.CornerShapes;

public final class InputFieldContainer implements BinaryFunction
{
    public final boolean enabled;

    public final InteractionTracker interactionSource;

    public final FieldColors colors;

    public final float cornerRadius;

    /**
     * Read through an InputFieldKt accessor on every invoke; its isValid result decides the error
     * look.
     */
    public final o2_2 validityState;

    public InputFieldContainer(boolean enabled, InteractionTracker interactionSource, FieldColors colors, float cornerRadius, o2_2 validityState)
    {
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.validityState = validityState;
    }

    public final void invoke(Composer composer, int i)
    {
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping())
        {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-1013405507, i, -1, "com.galvelio.app.client_api.common_ui.field.BILTInputField.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InputField.kt:327)");
            ContainerDefaults inputFieldDefaults = ContainerDefaults.INSTANCE;
            // Error is the negation of validity: an invalid result gives isError = true.
            boolean isError = !InputFieldKt._access$BILTInputField_ET9GhUo$lambda$17(validityState).isValid();
            CornerShape shape = CornerShapes.RoundedCornerShape_0680j_4(Dimens.instance.getSmall_D9Ej5fM());
            float cornerRadius = this.cornerRadius;

            // The same cornerRadius fills two slots of this call, and the fourth argument is null.
            inputFieldDefaults.Container_4EFweAY(enabled, isError, interactionSource, null, colors, shape, cornerRadius, cornerRadius, composer, 100663680, 8);

            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        else ((ComposerImpl) composer).skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
