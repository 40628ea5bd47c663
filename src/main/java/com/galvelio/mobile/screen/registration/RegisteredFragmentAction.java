/*
 * Zero-argument callback bound to a RegisteredFragment: selector 0 runs onScanFrontListener, and
 * any other value, negatives included, runs onProceedListener, returning that handler's result.
 */
package com.galvelio.mobile.screen.registration;

public final class RegisteredFragmentAction implements z10.a_2 {
    public final int switching_field;
    public final RegisteredFragment tmp0_rcvr;

    public RegisteredFragmentAction(RegisteredFragment registeredFragment, int i) {
        this.switching_field = i;
        this.tmp0_rcvr = registeredFragment;
    }

    @Override // z10.a_2
    public final Object invoke() {
        return this.switching_field != 0 ? RegisteredFragment.onProceedListener(this.tmp0_rcvr) : RegisteredFragment.onScanFrontListener(this.tmp0_rcvr);
    }
}
