/*
 * Binds a ProductInfoFragment to one of eight single-argument handlers: four take a p9.a_2 value,
 * three take a String and one takes a Boolean. invoke casts the incoming value to match the
 * selected handler.
 */
package com.galvelio.mobile.screen.productinfo;

import z10.l_2;

// Single-argument callbacks of the product info screen, chosen by kind.
public final class ProductInfoFragmentFunction implements l_2 {
    public final int kind;
    public final ProductInfoFragment fragment;

    public ProductInfoFragmentFunction(ProductInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 6 are matched exactly; every other value goes to handleInstructionsTab, which
        // takes the same p9.a_2 type as kinds 0 to 2.
        switch (this.kind) {
            case 0:
                return ProductInfoFragment.handleAccessoriesTab(this.fragment, (p9.a_2) obj);
            case 1:
                return ProductInfoFragment.handleRegistrationsTab(this.fragment, (p9.a_2) obj);
            case 2:
                return ProductInfoFragment.handleDocumentsTab(this.fragment, (p9.a_2) obj);
            case 3:
                return ProductInfoFragment.onModelNumberSelected(this.fragment, (String) obj);
            case 4:
                return ProductInfoFragment.onProductNameChanged(this.fragment, (String) obj);
            case 5:
                return ProductInfoFragment.onModelNumbersChanged(this.fragment, (String) obj);
            case 6:
                // A null value throws NullPointerException here instead of being read as false.
                return ProductInfoFragment.onModelNumbersClickableChanged(this.fragment, ((Boolean) obj).booleanValue());
            default:
                return ProductInfoFragment.handleInstructionsTab(this.fragment, (p9.a_2) obj);
        }
    }
}
