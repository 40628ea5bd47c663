/*
 * Listener bound to a GuidesFragment that implements three callback interfaces and chooses among
 * static fragment handlers by kind code. Item clicks and fragment results each switch on the same
 * kind field, so one kind value selects a handler in each method.
 */
package com.galvelio.mobile.screen.guides;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.ui.listeners.ItemClickListener;
import app.widget.OnAnimationDone;

import java.util.List;

public final class FragmentListener implements FragmentResultListener, OnAnimationDone, ItemClickListener {
    public final int kind;
    public final com.galvelio.mobile.screen.guides.GuidesFragment fragment;
    public FragmentListener(com.galvelio.mobile.screen.guides.GuidesFragment fragment, int kind) {
        this.kind = kind; this.fragment = fragment;
    }
    @Override
    public void itemClicked(Object item) {
        switch (kind) {
            // The clicked item is cast to a raw List. Kind 4 opens the parts screen, and all other
            // kinds open the tools screen.
            case 4: GuidesFragment.openPartsScreenAction(fragment, (List) item); return;
            default: GuidesFragment.openToolsScreenAction(fragment, (List) item); return;
        }
    }
    @Override
    public void onFragmentResult(String key, Bundle bundle) {
        switch (kind) {
            // Kinds other than 0 and 1 handle the second flow's rating result, passing the result
            // key and bundle on unchanged.
            default: GuidesFragment.onSecondFlowRatingResult(fragment, key, bundle); return;
            case 1: GuidesFragment.npsChooserResult(fragment, key, bundle); return;
            case 0: GuidesFragment.viewCreatedResultAction(fragment, key, bundle); return;
        }
    }
}
