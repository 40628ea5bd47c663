/*
 * Composable body of the bottom sheet: it lays out a top spacer, the shared RalraBexContent with
 * the product image URL and name read from the state, and a bottom spacer. The select callback is
 * a remembered ProductIntegrationIdCallback with index 0, so the id is read from the same state
 * only when the callback runs, while onConfirm is passed through unchanged.
 */
package app.ralrabex;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import app.theme.Dimens;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier.Companion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class RalraBexBottomSheetContent implements Function3 {
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final State state;

    public RalraBexBottomSheetContent(Function1 onSelect, State state, Function0 onConfirm) {
        this.onSelect = onSelect;
        this.state = state;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope columnScope, Composer composer, int changed) {
        // getClass() throws NullPointerException on a null scope, so this works as a null check;
        // the scope is not used further.
        columnScope.getClass();
        // The body is skipped only when bit 0 is clear, bit 4 is set and the composer reports it
        // may skip; for example flags 16 can skip, while 17 always recomposes.
        if ((changed & 0x11) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1390312085, changed, -1, "com.galvelio.app.client_api.mobile.component.accessories.presentation.dialog.returning_accessories_dialog.RalraBexBottomSheet.<anonymous> (RalraBexBottomSheet.kt:63)");
        }
        float xxxxLarge = Dimens.instance.getXXXXLarge_D9Ej5fM();
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, xxxxLarge), composer, 0);
        String productImageUrl = RalraBexBottomSheetKt._access$RalraBexBottomSheet$lambda$0(this.state).getProductImageUrl();
        String productName = RalraBexBottomSheetKt._access$RalraBexBottomSheet$lambda$0(this.state).getProductName();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-56658528);
        // The non-short-circuit | makes both changed() calls run, so onSelect and state are both
        // stored for the next comparison; with || a true first result would leave state
        // unrecorded.
        boolean changedInstance = composerImpl.changed(this.onSelect) | composerImpl.changed(this.state);
        Object value = composerImpl.rememberedValue();
        // A new callback is built only on first composition, when the slot is empty, or when
        // onSelect or state changed; otherwise the stored instance is reused, so RalraBexContent
        // receives the same argument across recompositions.
        if (changedInstance || value == Composer.Companion.getEmpty()) {
            value = new ProductIntegrationIdCallback(this.onSelect, this.state, 0);
            composerImpl.updateRememberedValue(value);
        }
        Function0 productIntegrationIdCallback = (Function0) value;
        composerImpl.endReplaceGroup();
        RalraBexContentKt.RalraBexContent(null, productImageUrl, productName, productIntegrationIdCallback, this.onConfirm, composerImpl, 0, 1);
        float xxlarge = Dimens.instance.getXXLarge_D9Ej5fM();
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, xxlarge), composerImpl, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
