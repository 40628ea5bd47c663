/*
 * Routes view clicks to the product info fragment's social sharing, close or model number handler,
 * passing the clicked view and the fragment captured at construction.
 */
package com.galvelio.mobile.screen.productinfo;

import android.view.View;

// Forwards clicks on the product info screen, chosen by kind.
public final class ProductInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductInfoFragment fragment;

    public ProductInfoClickListener(ProductInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is sharing and kind 1 is close; any other value goes to the model number handler.
        switch (kind) {
            case 0:
                ProductInfoFragment.onSocialSharingClick(fragment, view);
                return;
            case 1:
                ProductInfoFragment.onCloseClick(fragment, view);
                return;
            default:
                ProductInfoFragment.onModelNumberClick(fragment, view);
                return;
        }
    }
}
