/*
 * Serves as one click listener for the docs screen, with the variant choosing the action: 0 closes
 * product details, 1 passes the model-number click to the instruction presenter, and any other
 * value opens the sharing dialog for the product integration id.
 */
package productinfo;

import android.view.View;

import com.galvelio.mobile.screen.base.InstructionPresenter;

public final class ProductDetailsClickListener implements View.OnClickListener {
    // 0: close details, 1: model number click, otherwise: share
    public final int variant;
    public final DocsFragment fragment;

    public ProductDetailsClickListener(DocsFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.variant;
        DocsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ProductInfoFragmentCompanion companion = DocsFragment.Companion;
                fragment.closeProductDetails();
                return;
            case 1:
                // The presenter receives a variant-0 ProductParamsProvider. When run, it shows the
                // select-model dialog, and the chosen value is saved as the model number.
                ProductInfoFragmentCompanion companion2 = DocsFragment.Companion;
                ((InstructionPresenter) fragment.instructionPresenter.getValue()).onModelNumberClicked(new ProductParamsProvider(fragment, 0));
                return;
            default:
                ProductInfoFragmentCompanion companion3 = DocsFragment.Companion;
                // The integration id is read at click time, not when the listener is built.
                fragment.showSharingDialog(fragment.getProductIntegrationId());
                return;
        }
    }
}
