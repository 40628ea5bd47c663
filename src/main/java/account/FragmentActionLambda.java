/*
 * Callback for OneMoreThingDialog, chosen by actionType. An actionType of 0 swaps this dialog for
 * the account-not-created dialog, and every other value returns to the device screen with the
 * dialog passed in.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentActionLambda implements Function1 {
    public final int actionType;

    public final OneMoreThingDialog fragment;

    public FragmentActionLambda(OneMoreThingDialog oneMoreThingDialog, int i) {
        actionType = i;
        fragment = oneMoreThingDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int actionType$ = actionType;
        Unit unit = Unit.INSTANCE;
        OneMoreThingDialog oneMoreThingDialog = fragment;
        switch (actionType$) {
            case 0:
                // The replacement dialog is shown before this one is dismissed; the callback
                // argument is ignored on this path.
                oneMoreThingDialog.showAccountNotCreatedDialog();
                oneMoreThingDialog.dismiss();
                return unit;
            case 1:
                // The argument must be a DialogFragment, or the cast throws.
                oneMoreThingDialog.popToDeviceScreen((androidx.fragment.app.DialogFragment) obj);
                return unit;
            case 2:
                oneMoreThingDialog.popToDeviceScreen((androidx.fragment.app.DialogFragment) obj);
                return unit;
            default:
                oneMoreThingDialog.popToDeviceScreen((androidx.fragment.app.DialogFragment) obj);
                return unit;
        }
    }
}
