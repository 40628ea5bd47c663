/*
 * Binds an SPSearchByBrandActivity to one of nine event handlers chosen by the selector and
 * returns that handler's result. This lets taps, text changes, keyboard actions and back
 * navigation reach the activity through a single callback type.
 */
package com.galvelio.mobile.screen.search.bybrand;

import com.galvelio.mobile.screen.search.model.SearchItemData;

import dialog.AccountDialogFragment;

import kotlin.Unit;

import keyboard.KeyboardActionEvent;

import kotlin.jvm.functions.Function1;

public final class SPSearchByBrandFunction implements Function1 {
    public final int switching_field;
    public final SPSearchByBrandActivity tmp0_rcvr;

    public SPSearchByBrandFunction(SPSearchByBrandActivity activity, int i) {
        this.switching_field = i;
        this.tmp0_rcvr = activity;
    }

    /**
     * The argument type depends on the selector: Unit for 0, 1, 7 and default; String for 2;
     * CharSequence for 3; KeyboardActionEvent for 4; FooterButtonItem for 5; AccountDialogFragment
     * for 6. A mismatch throws ClassCastException at the cast.
     */
    @Override // z10.l_2
    public final Object invoke(Object obj) {
        // Selectors 2 and 3 both react to the search text but cast differently: 2 needs a String
        // and 3 accepts any CharSequence. A listener that delivers a non-String CharSequence
        // therefore only works with 3.
        switch (this.switching_field) {
            case 0:
                return SPSearchByBrandActivity.handleNoConnectionTap(this.tmp0_rcvr, (Unit) obj);
            case 1:
                return SPSearchByBrandActivity.handleSearchByBrandClick(this.tmp0_rcvr, (Unit) obj);
            case 2:
                return SPSearchByBrandActivity.handleSearchTextLength(this.tmp0_rcvr, (String) obj);
            case 3:
                return SPSearchByBrandActivity.handleSearchTextChanged(this.tmp0_rcvr, (CharSequence) obj);
            case 4:
                return SPSearchByBrandActivity.handleSearchKeyboardAction(this.tmp0_rcvr, (KeyboardActionEvent) obj);
            case 5:
                return SPSearchByBrandActivity.handleShowAllProducts(this.tmp0_rcvr, (SearchItemData.FooterButtonItem) obj);
            case 6:
                return SPSearchByBrandActivity.handleBackPressed(this.tmp0_rcvr, (AccountDialogFragment) obj);
            case 7:
                return SPSearchByBrandActivity.handleSearchClearTap(this.tmp0_rcvr, (Unit) obj);
            // Selector 8, and any value above 8 or below 0, reaches handleBackButtonClick with a
            // Unit. Selector 6 is a separate back path that goes to handleBackPressed with an
            // AccountDialogFragment.
            default:
                return SPSearchByBrandActivity.handleBackButtonClick(this.tmp0_rcvr, (Unit) obj);
        }
    }
}
