/*
 * Composable body with no content of its own: it only opens and closes a trace section, or skips
 * its group when nothing changed. INSTANCE is the single shared object that
 * ClickOnlyFieldSingletons wraps.
 */
package app.field;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import base.Unit;

import functions.BinaryFunction;

public final class ClickOnlyFieldPlaceholder implements BinaryFunction
{
    public static final ClickOnlyFieldPlaceholder INSTANCE = new ClickOnlyFieldPlaceholder();

    public final void invoke(Composer composer, int i)
    {
        // Skips only when the low two bits of i equal 2 and the composer is skipping; for example
        // i = 2 while skipping jumps to the group end, while i = 3 runs the body.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping())
        {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(1291545375, i, -1, "com.galvelio.app.client_api.common_ui.field.ComposableSingletons$ClickOnlyFieldKt.lambda-1.<anonymous> (ClickOnlyField.kt:77)");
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
