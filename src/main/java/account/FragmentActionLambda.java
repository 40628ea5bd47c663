package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentActionLambda implements Function1 {
    public final int actionType;

    public final SignUpDialogFragment fragment;

    public FragmentActionLambda(SignUpDialogFragment signUpDialogFragment, int i) {
        actionType = i;
        fragment = signUpDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int actionType$ = actionType;
        Unit unit = Unit.INSTANCE;
        SignUpDialogFragment signUpDialogFragment = fragment;
        switch (actionType$) {
            case 0:
                // The dialog is shown before dismiss() runs on this fragment.
                signUpDialogFragment.showAccountNotCreatedDialog();
                signUpDialogFragment.dismiss();
                return unit;
            case 1:
                signUpDialogFragment.popToDeviceScreen((androidx.fragment.app.a0_2) obj);
                return unit;
            case 2:
                signUpDialogFragment.popToDeviceScreen((androidx.fragment.app.a0_2) obj);
                return unit;
            default:
                signUpDialogFragment.popToDeviceScreen((androidx.fragment.app.a0_2) obj);
                return unit;
        }
    }
}
