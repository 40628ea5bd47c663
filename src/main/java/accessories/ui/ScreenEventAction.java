/*
 * A no-argument callback that first sends the clear accessory event to the view model and then
 * runs the wrapped action. The view model and the action are fixed when the callback is built.
 */
package accessories.ui;

import app.accessories2.AccessoriesViewModel;
import app.accessories2.ClearAccessoryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenEventAction implements Function0 {
    /**
     * Chooses a switch branch; both branches do the same thing, so every value behaves alike.
     */
    public final int variant;
    public final AccessoriesViewModel $viewModel;
    public final Function0 $action;

    public ScreenEventAction(AccessoriesViewModel $viewModel, Function0 $action, int variant) {
        this.variant = variant;
        this.$viewModel = $viewModel;
        this.$action = $action;
    }

    // Every variant sends the clear event, then runs the action.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The event is sent before the action runs, so the view model has already received
                // it by the time the action starts.
                ClearAccessoryEvent event = ClearAccessoryEvent.INSTANCE;
                this.$viewModel.onScreenEvent(event);
                this.$action.invoke();
                break;
            }
            default: {
                ClearAccessoryEvent event = ClearAccessoryEvent.INSTANCE;
                this.$viewModel.onScreenEvent(event);
                this.$action.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
