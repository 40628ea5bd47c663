package app.ralrabex;

import androidx.compose.runtime.State;

import i10.v0_2;

import z10.a_2;
import z10.l_2;

/**
 * Reads the state at click time, not when the callback is built, so onSelect always receives the
 * current product integration id.
 */
public final class ProductIntegrationIdCallback implements a_2 {
    // 0 reads the bottom sheet state, any other value the dialog state
    public final int index;
    public final l_2 onSelect;
    public final State state;

    public ProductIntegrationIdCallback(l_2 onSelect, State state, int index) {
        this.index = index;
        this.onSelect = onSelect;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Index 0 is used by the bottom sheet content and any other value by the dialog content.
        // Each reads the State passed by its own composable.
        switch (this.index) {
            case 0:
                {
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
        return v0_2.a;
    }
}
