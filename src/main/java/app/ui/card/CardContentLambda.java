/*
 * A composable block taking a composer and changed flags that draws nothing. The block honours the
 * usual skip check, and it emits a matching pair of trace events while tracing is on.
 */
package app.ui.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda implements Function2 {
    public static final CardContentLambda INSTANCE = new CardContentLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    // Empty content slot: only emits the trace events.
    public final void invoke(Composer $composer, int $changed) {
        // Skips only when the flags masked with 3 equal 2 and the composer allows skipping. For
        // example, $changed = 2 can skip, while $changed = 3 runs through to the trace calls.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1495863392, $changed, -1, "com.galvelio.app.client_api.common_ui.bilt_card.ComposableSingletons$BILTCardContentViewKt.lambda-1.<anonymous> (BILTCardContentView.kt:48)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
