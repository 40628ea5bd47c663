/*
 * Wraps fourteen callbacks of SPMyStuffFragment in a one-argument function type, with each
 * instance bound to one fragment and one selector. invoke casts or unboxes the argument to the
 * type the chosen handler expects, which may be a y2_2, a v0_2, a String, a Boolean or an xx.d_2,
 * and returns that handler's result.
 */
package com.galvelio.mobile.screen.mystuff;

import androidx.recyclerview.widget.y2_2;

import i10.v0_2;

import z10.l_2;

public final class SPMyStuffFragmentFunction implements l_2 {
    public final int selector;
    public final SPMyStuffFragment fragment;

    public SPMyStuffFragmentFunction(SPMyStuffFragment sPMyStuffFragment, int i) {
        this.selector = i;
        this.fragment = sPMyStuffFragment;
    }

    @Override // z10.l_2
    public final Object invoke(Object obj) {
        // Selectors 0 and 7 take a y2_2; 1, 2, 3, 11 and any unlisted value a v0_2; 4 a String;
        // and 12 an xx.d_2.
        switch (this.selector) {
            case 0:
                return SPMyStuffFragment.handleTapDelete(this.fragment, (y2_2) obj);
            case 1:
                return SPMyStuffFragment.checkSessionOnFindProduct(this.fragment, (v0_2) obj);
            case 2:
                return SPMyStuffFragment.openSearchFromEditor(this.fragment, (v0_2) obj);
            case 3:
                return SPMyStuffFragment.checkSessionAndResetFilter(this.fragment, (v0_2) obj);
            case 4:
                return SPMyStuffFragment.onSearchTextFiltered(this.fragment, (String) obj);
            case 5:
                // The Boolean arms (5, 6, 8, 9 and 10) unbox before the call, so a null argument
                // throws NullPointerException here rather than in the handler.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The handler receives this instance's fragment and the unboxed flag. For example,
                // Boolean.TRUE with selector 5 calls refreshAfterUpdate(fragment, true).
                SPMyStuffFragment sPMyStuffFragment = this.fragment;
                return SPMyStuffFragment.refreshAfterUpdate(sPMyStuffFragment, booleanValue);
            case 6:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                SPMyStuffFragment sPMyStuffFragment2 = this.fragment;
                return SPMyStuffFragment.forwardViewAllMyProducts(sPMyStuffFragment2, booleanValue2);
            case 7:
                return SPMyStuffFragment.handleSwipeDelete(this.fragment, (y2_2) obj);
            case 8:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                SPMyStuffFragment sPMyStuffFragment3 = this.fragment;
                return SPMyStuffFragment.refreshAfterResume(sPMyStuffFragment3, booleanValue3);
            case 9:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                SPMyStuffFragment sPMyStuffFragment4 = this.fragment;
                return SPMyStuffFragment.viewAllMyProductsCallback(sPMyStuffFragment4, booleanValue4);
            case 10:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                SPMyStuffFragment sPMyStuffFragment5 = this.fragment;
                return SPMyStuffFragment.forwardClearClicked(sPMyStuffFragment5, booleanValue5);
            case 11:
                return SPMyStuffFragment.searchClicked(this.fragment, (v0_2) obj);
            case 12:
                return SPMyStuffFragment.filterOnEditorAction(this.fragment, (xx.d_2) obj);
            default:
                return SPMyStuffFragment.openSearchFromButton(this.fragment, (v0_2) obj);
        }
    }
}
