package account;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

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
                // The event is forwarded unchanged, and only when that field is non-null.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) target).C;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }
                return;
        }
    }
}
