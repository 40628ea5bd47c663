/*
 * Receives a list and installs the matching list adapter on a selection bottom sheet, with the
 * index fixed at construction choosing which kind. Index 0 builds model-number rows, 1 builds
 * overview card rows, and any other value builds registration-option rows. Each adapter gets a
 * click handler that calls back into the sheet with the tapped value and the row position.
 */
package app.productinfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdapterSetupFunction implements Function1 {

    public final int index;

    public final SelectionBottomSheet viewModel;

    public AdapterSetupFunction(SelectionBottomSheet selectionBottomSheet, int i) {
        this.index = i;
        this.viewModel = selectionBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index is a final field, so a given instance takes the same branch on every call.
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        List list = (List) obj;
        switch (i) {
            case 0:
                ModeFragmentFactory modeFragmentFactory = SelectionBottomSheet.Companion;
                // Throws NullPointerException here if the list is null, before any adapter is
                // built.
                list.getClass();
                SelectionBottomSheet selectionBottomSheet = this.viewModel;
                // The handler is bound to this sheet and targets its method that takes a String
                // and an int, matching the two values each row reports on click.
                ModelNumberClickHandler modelNumberClickHandler = new ModelNumberClickHandler(2, selectionBottomSheet, SelectionBottomSheet.class, "onModelNumberItemClick", "onModelNumberItemClick(Ljava/lang/String;I)V", 0);
                selectionBottomSheet.bindAdapter(new ModelNumberAdapter(list, modelNumberClickHandler));
                break;
            case 1:
                ModeFragmentFactory modeFragmentFactory2 = SelectionBottomSheet.Companion;
                list.getClass();
                SelectionBottomSheet selectionBottomSheet2 = this.viewModel;
                OverviewClickHandler overViewClickHandler = new OverviewClickHandler(2, selectionBottomSheet2, SelectionBottomSheet.class, "onOverviewItemClick", "onOverviewItemClick(Ljava/lang/String;I)V", 0);
                selectionBottomSheet2.bindAdapter(new OverviewItemAdapter(list, overViewClickHandler));
                break;
            default:
                ModeFragmentFactory modeFragmentFactory3 = SelectionBottomSheet.Companion;
                list.getClass();
                SelectionBottomSheet selectionBottomSheet3 = this.viewModel;
                RegistrationUniversalClickHandler registrationUniversalClickHandler = new RegistrationUniversalClickHandler(2, selectionBottomSheet3, SelectionBottomSheet.class, "onRegistrationUniversalItemClick", "onRegistrationUniversalItemClick(Ljava/lang/String;I)V", 0);
                selectionBottomSheet3.bindAdapter(new RegistrationUniversalAdapter(list, registrationUniversalClickHandler));
                break;
        }
        return unit;
    }
}
