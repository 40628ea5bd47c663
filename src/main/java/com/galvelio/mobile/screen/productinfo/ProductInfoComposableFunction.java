/*
 * Binds a ProductInfoFragment to one of three two-argument callbacks. Two take a composer and an
 * Integer, and the third takes a Boolean and a String.
 */
package com.galvelio.mobile.screen.productinfo;

import androidx.compose.runtime.v_2;

import z10.o_2;

// Two-argument callbacks of the product info screen, chosen by kind.
public final class ProductInfoComposableFunction implements o_2 {
    public final int kind;
    public final ProductInfoFragment fragment;

    public ProductInfoComposableFunction(ProductInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ProductInfoFragment.onComposeContent(this.fragment, (v_2) obj, (Integer) obj2);
            case 1:
                return ProductInfoFragment.onNavigationBarContent(this.fragment, (v_2) obj, (Integer) obj2);
            default:
                // Only this branch reads the arguments as a Boolean and a String; a null first
                // argument throws NullPointerException on unboxing.
                return ProductInfoFragment.onManufacturerLogoChanged(this.fragment, ((Boolean) obj).booleanValue(), (String) obj2);
        }
    }
}
