/*
 * Restart callback for RegistrationForm. It captures every argument of one call together with that
 * call's change and default masks. Each invoke reruns RegistrationForm with those same values and
 * the composer it is handed. The int argument of invoke is ignored, and the flags come only from
 * the captured fields.
 */
package registration.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import common.Unit;

import modifiers.ComposeModifier;

import functions.BinaryFunction;
import functions.BundleCallback;
import functions.Factory;

public final class RegistrationFormContent2 implements BinaryFunction {
    public final BundleCallback $errorText;
    public final BundleCallback $onEmailChange;
    public final BinaryFunction $onFirstNameChange;
    public final BundleCallback $onLastNameChange;
    public final Factory $onSubmit;
    public final Factory $onSubmitClick;
    /**
     * The eleven form arguments use 3 change bits each, which is 33 bits plus bit 0, more than one
     * int holds, so the flags are split over $$changed and $$changed1.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * Bitmask of the arguments left to their defaults, forwarded to RegistrationForm unchanged.
     */
    public final int $$default;
    public final ComposeModifier $modifier;
    public final BinaryFunction $trailingIcon;
    public final BundleCallback $validator;
    public final BinaryFunction $leadingIcon;
    public final SuccessState $state;

    public RegistrationFormContent2(ComposeModifier $modifier, SuccessState $state, BinaryFunction $onFirstNameChange, BundleCallback $onEmailChange, BundleCallback $onLastNameChange, Factory $onSubmitClick, BundleCallback $validator, BundleCallback $errorText, BinaryFunction $leadingIcon, BinaryFunction $trailingIcon, Factory $onSubmit, int $$changed, int $$changed1, int $$default) {
        this.$modifier = $modifier;
        this.$state = $state;
        this.$onFirstNameChange = $onFirstNameChange;
        this.$onEmailChange = $onEmailChange;
        this.$onLastNameChange = $onLastNameChange;
        this.$onSubmitClick = $onSubmitClick;
        this.$validator = $validator;
        this.$errorText = $errorText;
        this.$leadingIcon = $leadingIcon;
        this.$trailingIcon = $trailingIcon;
        this.$onSubmit = $onSubmit;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer2, int it) {
        // OR-ing in 1 sets bit 0, which the skip tests in these files require to be clear, so the
        // rerun redraws instead of skipping. Both flag words go through updateChangedFlags first.
        RegistrationFormKt.RegistrationForm(this.$modifier, this.$state, this.$onFirstNameChange, this.$onEmailChange, this.$onLastNameChange, this.$onSubmitClick, this.$validator, this.$errorText, this.$leadingIcon, this.$trailingIcon, this.$onSubmit, $composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
    }
}
