/*
 * Draws a small canvas in the theme's primary color when its boolean argument is true, and nothing
 * otherwise. The draw callback is remembered per color, so it is rebuilt only when the primary
 * color changes. InputFieldSingletons wraps INSTANCE.
 */
package app.field;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.u_2;

import app.theme.Dimens;

import app.norrovik.ValueFunction;

import base.Unit;

import functions.BundleCallback;
import functions.ThreeArgFunction;

import material.ThemeAccess;

import ui.interaction.RatingStateHolder;

import ui.modifier.ComposeModifier;
import ui.modifier.ModifierCompanion;

public final class InputFieldIndicator implements ThreeArgFunction
{
    public static final InputFieldIndicator INSTANCE = new InputFieldIndicator();

    public final void invoke(boolean show, Composer composer, int i)
    {

        // When the caller gave no change information for show (bits 2 and 4 both clear), the
        // composer is asked: 4 means changed, 2 means the same.
        if ((i & 6) == 0)
            i |= ((ComposerImpl) composer).changed(show) ? 4 : 2;

        // 19 masks bits 1, 2 and 16, and skipping needs exactly 2 and 16 set. Example: i = 18
        // while skipping skips the group, but i = 2 from the step above still runs the body.
        if ((i & 19) != 18 || !((ComposerImpl) composer).getSkipping())
        {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-617742463, i, -1, "com.galvelio.app.client_api.common_ui.field.ComposableSingletons$InputFieldKt.lambda-1.<anonymous> (InputField.kt:184)");
            if (show)
            {
                long color = ThemeAccess.INSTANCE.getColorScheme(composer, 0).getPrimary_0d7_KjU();
                float radius = Dimens.instance.getMedium_D9Ej5fM();

                ComposeModifier modifier = SizeKt.size_3ABfNKs(ModifierCompanion.INSTANCE, radius);

                ComposerImpl composerImpl = (ComposerImpl) composer;
                // This replace group must be closed by the endReplaceGroup below, before the
                // Canvas call.
                composerImpl.startReplaceGroup(1922338994);
                boolean invalidated = composerImpl.changed(color);
                Object rememberedValue = composerImpl.rememberedValue();
                // A new callback is built when the color changed or the slot holds the empty
                // sentinel, as on first composition, and is then stored for later passes.
                if (invalidated || rememberedValue == u_2.a.getEmpty())
                {
                    rememberedValue = new ValueFunction(color, 3);
                    composerImpl.updateRememberedValue(rememberedValue);
                }

                BundleCallback drawCallback = (BundleCallback) rememberedValue;
                composerImpl.endReplaceGroup();

                RatingStateHolder.Canvas(modifier, drawCallback, composerImpl, 6);
            }

            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        else ((ComposerImpl) composer).skipToGroupEnd();
    }

    @Override
    public Object invoke(Object show, Object composer, Object i)
    {
        invoke(((Boolean) show).booleanValue(), (Composer) composer, ((Number) i).intValue());

        return Unit.INSTANCE;
    }
}
