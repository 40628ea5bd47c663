/*
 * Click listener bound to an SPHomeFragment: ids 0–3 call the search, all-brands, barcode-scan and
 * search-container handlers, and any other id calls onAccountAvatarClicked.
 */
package com.galvelio.mobile.screen.home;

import android.view.View;

public final class SPHomeFragmentClickListener implements View.OnClickListener {
    public final SPHomeFragment fragment;
    public final int id;

    public SPHomeFragmentClickListener(SPHomeFragment sPHomeFragment, int i) {
        this.id = i;
        this.fragment = sPHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                SPHomeFragment.onSearchClicked(this.fragment, view);
                return;
            case 1:
                SPHomeFragment.onAllBrandsClicked(this.fragment, view);
                return;
            case 2:
                SPHomeFragment.onBarcodeScanClicked(this.fragment, view);
                return;
            case 3:
                SPHomeFragment.onSearchContainerClicked(this.fragment, view);
                return;
            default:
                // Takes 4 and every value outside 0–3.
                SPHomeFragment.onAccountAvatarClicked(this.fragment, view);
                return;
        }
    }
}
