/*
 * One click listener for several product-details buttons, with action choosing the effect. Action
 * 0 closes the product details. Action 1 asks the presenter to handle a model-number click and
 * passes a RegistrationActions with action 0, which opens the select-model dialog. Any other value
 * opens the sharing dialog for the fragment's product integration id.
 */
package app.registration;

import android.view.View;

public final class ProductDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final RegistrationFragment fragment;

    public ProductDetailsClickListener(RegistrationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RegistrationFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    fragment.closeProductDetails();
                    return;
                }
            case 1:
                {
                    fragment.getPresenter().onModelNumberClicked(new RegistrationActions(fragment, 0));
                    return;
                }
            default:
                {
                    fragment.showSharingDialog(fragment.getProductIntegrationId());
                    return;
                }
        }
    }
}
