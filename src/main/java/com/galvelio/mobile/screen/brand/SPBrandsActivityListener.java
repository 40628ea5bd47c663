/*
 * One object serves three Android callback interfaces for SPBrandsActivity. Window insets and
 * fragment results are forwarded unchanged whatever the kind. Item clicks use the kind to choose
 * between opening a brand from the full list and opening one from search results.
 */
package com.galvelio.mobile.screen.brand;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentResultListener;

import com.galvelio.selteza.api.brands.BrandDTO;

import app.ui.listeners.ItemClickListener;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

public final class SPBrandsActivityListener implements FragmentResultListener, ItemClickListener, OnApplyWindowInsetsListener {

    public final int kind;

    public final SPBrandsActivity activity;

    public SPBrandsActivityListener(SPBrandsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Returns the insets the activity handler returns, so that handler decides what is
        // consumed or passed on to children.
        return SPBrandsActivity.applyWindowInsets(activity, view, windowInsetsCompat);
    }

    @Override
    public final void itemClicked(Object object) {
        // Kind 1 opens the brand from the all-brands list, and 0 or any other value opens it from
        // search. The clicked object must be a BrandDTO, or the cast throws ClassCastException.
        switch (kind) {
            case 1:
                SPBrandsActivity.openBrandFromAll(activity, (BrandDTO) object);
                return;
            default:
                SPBrandsActivity.openBrandFromSearch(activity, (BrandDTO) object);
                return;
        }
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        // requestKey and result are passed through as received; the activity handler checks which
        // request they answer.
        SPBrandsActivity.onFeedbackResultReceived(activity, requestKey, result);
    }

}
