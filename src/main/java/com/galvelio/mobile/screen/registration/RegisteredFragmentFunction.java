/*
 * One-argument callback that forwards form input from a RegisteredFragment to the handler chosen
 * by the selector: 0 first name, 1 last name, 2 checkbox state, and any other value email.
 */
package com.galvelio.mobile.screen.registration;

import z10.l_2;

public final class RegisteredFragmentFunction implements l_2 {
    public final int switching_field;
    public final RegisteredFragment tmp0_rcvr;

    public RegisteredFragmentFunction(RegisteredFragment registeredFragment, int i) {
        this.switching_field = i;
        this.tmp0_rcvr = registeredFragment;
    }

    @Override // z10.l_2
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return RegisteredFragment.onFirstNameChanged(this.tmp0_rcvr, (String) obj);
            case 1:
                return RegisteredFragment.onLastNameChanged(this.tmp0_rcvr, (String) obj);
            case 2:
                // The Boolean is unboxed here, so a null argument with selector 2 throws
                // NullPointerException; the String branches pass null through to their handler.
                return RegisteredFragment.onCheckedChanged(this.tmp0_rcvr, ((Boolean) obj).booleanValue());
            default:
                return RegisteredFragment.onEmailChanged(this.tmp0_rcvr, (String) obj);
        }
    }
}
