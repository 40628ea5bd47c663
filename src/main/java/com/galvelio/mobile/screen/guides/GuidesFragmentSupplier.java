/*
 * Lets GuidesFragment actions be passed where a no-argument a_2 invoke is expected. Each is bound
 * to the fragment at construction and chosen by kind. Kind 0 calls the helper in
 * GuidesFragment$onCreate$2$1, kinds 1 to 12 call static GuidesFragment methods, and 12 or any
 * unlisted kind reaches stopAllDownloadsAction.
 */
package com.galvelio.mobile.screen.guides;

import z10.a_2;

public final class GuidesFragmentSupplier implements a_2 {

    public final int kind;

    public final GuidesFragment fragment;

    public GuidesFragmentSupplier(GuidesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The result is whatever the chosen fragment method returns. Nothing is cached, so each
        // invoke calls that method again, which includes recomputing guidesPresenterParameters for
        // kind 5.
        switch (kind) {
            case 0:
                return GuidesFragment$onCreate$2$1.dismissAccessoriesTooltipCallback(fragment);
            case 1:
                return GuidesFragment.dismissAccessoriesDialogAction(fragment);
            case 2:
                return GuidesFragment.accessoriesTabClickAction(fragment);
            case 3:
                return GuidesFragment.laterAccessoriesDialogAction(fragment);
            case 4:
                return GuidesFragment.feedbackHideAction(fragment);
            case 5:
                return GuidesFragment.guidesPresenterParameters(fragment);
            case 6:
                return GuidesFragment.unsupportedDialogAction(fragment);
            case 7:
                return GuidesFragment.modelNumberSelectionAction(fragment);
            case 8:
                return GuidesFragment.unlockScreenAction(fragment);
            case 9:
                return GuidesFragment.showLockScreenAction(fragment);
            case 10:
                return GuidesFragment.lockScreenShowAction(fragment);
            case 11:
                return GuidesFragment.relatedProjectsCardAction(fragment);
            default:
                return GuidesFragment.stopAllDownloadsAction(fragment);
        }
    }

}
