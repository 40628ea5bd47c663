/*
 * Compose restart lambda that re-invokes the button row of the empty notifications view with the
 * same state and callbacks. Variant 0 draws portrait buttons, and any other value draws landscape
 * buttons.
 */
package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.download4.ComposeModifier;

public final class UpdateScreenLambda implements Function2 {
    public final int variant;
    public final ComposeModifier state;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final int flags;

    public UpdateScreenLambda(ComposeModifier state, Function0 onRetry, Function0 onDismiss, int flags, int variant) {
        this.variant = variant;
        this.state = state;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object bool) {
        // The first argument is the composer; the second is an Integer that is only type-checked
        // and otherwise unused.
        Composer composer = (Composer) object;
        ((Integer) bool).getClass();
        switch (variant) {
            case 0:
                // The lowest bit is set on the stored flags before they are passed on; for
                // example, flags 4 becomes 5.
                NotificationsEmptyViewKt.portraitModeButtons(
                        state, onRetry, onDismiss, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                break;
            default:
                NotificationsEmptyViewKt.landscapeModeButtons(
                        state, onRetry, onDismiss, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
        }
        return Unit.INSTANCE;
    }
}
