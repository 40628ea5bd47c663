package account;

import android.widget.CompoundButton;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int actionType;

    public final Object target;

    public ChipCheckedChangeListener(Object obj, int i) {
        actionType = i;
        target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // actionType decides the type of target: 0 needs a SignUpFragment and any other value a
        // Chip. A mismatch throws ClassCastException.
        switch (actionType) {
            case 0:
                SignUpFragment signUpFragment = (SignUpFragment) target;
                signUpFragment.updateSignUpButtonState();
                return;
            default:
                // Material's Chip forwarding to its private internal listener (library code merged
                // into this class by the shrinker); the Chip class does that itself, nothing to do here.
                return;
        }
    }
}
