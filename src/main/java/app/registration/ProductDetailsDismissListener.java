/*
 * When the product-details dialog is dismissed, schedules a RunnableAdapter with action 1 on the
 * fragment's root view, to run 300 milliseconds later. Nothing is scheduled when the fragment's
 * binding or its root view is null.
 */
package app.registration;

import android.content.DialogInterface;
import android.view.View;

import app.lambda.RunnableAdapter;

import app.ui.binding.FragmentRegistrationBinding;

public final class ProductDetailsDismissListener implements DialogInterface.OnDismissListener {
    public final RegistrationFragment fragment;

    public ProductDetailsDismissListener(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        RegistrationFragment fragment = this.fragment;
        FragmentRegistrationBinding binding = fragment.binding;
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                root.postDelayed(new RunnableAdapter(fragment, 1), 300L);
            }
        }
    }
}
