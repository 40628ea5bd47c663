/*
 * Serves the docs fragment as a Function0 chosen by variant. Variant 0 shows the select-model
 * dialog and returns Unit; any other value returns injection parameters built from the product id
 * and the integration id.
 */
package productinfo;

import kotlin.Unit;

import app.parameters.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

public final class ProductParamsProvider implements Function0 {
    // 0: select model dialog, otherwise: injection parameters
    public final int variant;
    public final DocsFragment fragment;

    public ProductParamsProvider(DocsFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override // z10.Function0
    public final Object invoke() {
        int i = this.variant;
        DocsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ProductInfoFragmentCompanion companion = DocsFragment.Companion;
                // The variant-2 handler sends the chosen model number to the presenter's
                // saveModelNumber.
                fragment.showSelectModelDialog(true, new ProductDetailsEventHandler(fragment, 2));
                return Unit.INSTANCE;
            default:
                ProductInfoFragmentCompanion companion2 = DocsFragment.Companion;
                DocsFragment fragment2 = this.fragment;
                // Both ids are read when invoked, product id first and then integration id, so
                // they reflect the fragment's state at that moment.
                return ParametersHolderKt.parametersOf(fragment2.getProductId(), fragment2.getProductIntegrationId());
        }
    }
}
