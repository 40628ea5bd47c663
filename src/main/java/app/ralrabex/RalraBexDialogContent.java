/*
 * Composable body of the dialog, which RalraBexDialog hands to BILTDialog: it reads the product
 * image URL and name from the collected dialog state and renders RalraBexContent with them and
 * with onConfirm. Its select callback is a remembered ProductIntegrationIdCallback with index 1,
 * which reads the id from the same state only when the callback runs. Unlike the bottom sheet
 * body, it adds no spacers around the content.
 */
package app.ralrabex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RalraBexDialogContent implements Function2 {
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final State state;

    public RalraBexDialogContent(Function1 onSelect, State state, Function0 onConfirm) {
        this.onSelect = onSelect;
        this.state = state;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Mask 3 tests bit 0 and bit 1: flags 2 with a skipping composer skip the body, while 0 or
        // 3 always recompose it.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(701625457, changed, -1, "com.galvelio.app.client_api.mobile.component.accessories.presentation.dialog.returning_accessories_dialog.RalraBexDialog.<anonymous> (RalraBexDialog.kt:25)");
        }
        String productImageUrl = RalraBexDialogKt._access$RalraBexDialog$lambda$0(this.state).getProductImageUrl();
        String productName = RalraBexDialogKt._access$RalraBexDialog$lambda$0(this.state).getProductName();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1462560156);
        // Both changed() calls run because | does not short-circuit, so each value is stored for
        // the next comparison.
        boolean changedInstance = composerImpl.changed(this.onSelect) | composerImpl.changed(this.state);
        Object value = composerImpl.rememberedValue();
        // The callback is rebuilt only on first composition or when onSelect or state differs by
        // equality; otherwise one instance is kept across recompositions.
        if (changedInstance || value == Composer.Companion.getEmpty()) {
            value = new ProductIntegrationIdCallback(this.onSelect, this.state, 1);
            composerImpl.updateRememberedValue(value);
        }
        Function0 productIntegrationIdCallback = (Function0) value;
        composerImpl.endReplaceGroup();
        RalraBexContentKt.RalraBexContent(null, productImageUrl, productName, productIntegrationIdCallback, this.onConfirm, composerImpl, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
