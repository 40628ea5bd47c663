/*
 * Function1 that serves two purposes, chosen by kind. Kinds 0 and 1 treat the receiver as a
 * registration field and return the form with that field updated by id through a
 * FieldValueUpdater, whose mode is 1 for kind 0 and 0 for kind 1. Any other kind, which the
 * HomePresenter constructor sets as 2, forwards the loaded product to
 * HomePresenter.onProductLoaded with the stored value and flag.
 */
package app.registration;

import app.product.Product;

import com.galvelio.mobile.screen.home.HomePresenter;

import kotlin.jvm.functions.Function1;

import registration.form.RegistrationFieldState;
import registration.form.RegistrationFormState;

public final class RegistrationSaveAction implements Function1 {
    public final int kind;
    public final Object receiver;
    public final String value;
    public final boolean enabled;

    public RegistrationSaveAction(HomePresenter receiver, String value, boolean enabled) {
        kind = 2;
        this.receiver = receiver;
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                {
                    RegistrationFieldState field = (RegistrationFieldState) this.receiver;
                    RegistrationFormState form = (RegistrationFormState) argument;
                    return RegistrationViewModel.updateFieldById(form, field.getId(), new FieldValueUpdater(value, 1, this.enabled));
                }
            case 1:
                {
                    RegistrationFieldState field = (RegistrationFieldState) this.receiver;
                    RegistrationFormState form = (RegistrationFormState) argument;
                    return RegistrationViewModel.updateFieldById(form, field.getId(), new FieldValueUpdater(value, 0, this.enabled));
                }
            default:
                {
                    HomePresenter presenter = (HomePresenter) this.receiver;
                    boolean enabled = this.enabled;
                    Product product = (Product) argument;
                    return HomePresenter.onProductLoaded(presenter, value, enabled, product);
                }
        }
    }

    /**
     * The field becomes the receiver, so kind must be 0 or 1 with this constructor; any other kind
     * makes invoke cast the field to HomePresenter and fail.
     */
    public RegistrationSaveAction(RegistrationViewModel viewModel, RegistrationFieldState field, String value, boolean enabled, int kind) {
        this.kind = kind;
        receiver = field;
        this.value = value;
        this.enabled = enabled;
    }
}
