/*
 * Builds the zero-argument select callback for RalraBexContent: when invoked it reads the current
 * state value, takes its product integration id and passes that string to onSelect, then returns
 * Unit. The index picks which accessor unwraps the state, so one class serves both the bottom
 * sheet and the dialog.
 */
package app.ralrabex;

import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductIntegrationIdCallback implements Function0 {
    // 0 reads the bottom sheet state, any other value the dialog state
    public final int index;
    public final Function1 onSelect;
    public final State state;

    public ProductIntegrationIdCallback(Function1 onSelect, State state, int index) {
        this.index = index;
        this.onSelect = onSelect;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    // The state is read when the callback runs, not when it is built, so the id
                    // passed on is the one current at the moment of the tap.
                    String productIntegrationId = RalraBexBottomSheetKt._access$RalraBexBottomSheet$lambda$0(this.state)
                            .getProductIntegrationId();
                    this.onSelect.invoke(productIntegrationId);
                    break;
                }
            default:
                {
                    String productIntegrationId = RalraBexDialogKt._access$RalraBexDialog$lambda$0(this.state)
                            .getProductIntegrationId();
                    this.onSelect.invoke(productIntegrationId);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
