/*
 * Wraps a ProductInfoFragment as a no-argument function and returns the result of the fragment
 * method chosen by kind. The choices are model selection, finishing on denied access, or building
 * view model or presenter parameters.
 */
package com.galvelio.mobile.screen.productinfo;

// No-argument callbacks of the product info screen, chosen by kind.
public final class ProductInfoSupplier implements z10.a_2 {
    public final int kind;
    public final ProductInfoFragment fragment;

    public ProductInfoSupplier(ProductInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 2 builds view model parameters; kind 3 and every unmatched value build presenter
        // parameters.
        switch (kind) {
            case 0:
                return ProductInfoFragment.onSelectModelRequested(fragment);
            case 1:
                return ProductInfoFragment.finishOnAccessDenied(fragment);
            case 2:
                return ProductInfoFragment.createViewModelParams(fragment);
            default:
                return ProductInfoFragment.createPresenterParams(fragment);
        }
    }
}
