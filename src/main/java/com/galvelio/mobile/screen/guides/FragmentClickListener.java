/*
 * Click listener bound to one GuidesFragment and a kind code; each click passes the fragment and
 * the clicked View to one of eight static fragment handlers.
 */
package com.galvelio.mobile.screen.guides;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final GuidesFragment fragment;
    public FragmentClickListener(GuidesFragment arg, int kind) { this.kind = kind; this.fragment = arg; }
    @Override
    public void onClick(View v) {
        int k = kind;
        GuidesFragment f = fragment;
        switch (k) {
            // Default serves kind 7 and any code outside 0 to 6, so an unexpected code runs the
            // accessories handler instead of failing.
            default: GuidesFragment.initViewAccessoriesClick(f, v); return;
            case 6: GuidesFragment.initViewProgressClick(f, v); return;
            case 5: GuidesFragment.initCardAdapterCameraClick(f, v); return;
            case 4: GuidesFragment.openCameraReceiptClick(f, v); return;
            case 3: GuidesFragment.closeProductDetailsClick(f, v); return;
            case 2: GuidesFragment.onFloatingStartTap(f, v); return;
            case 1: GuidesFragment.cancelDownloadClick(f, v); return;
            case 0: GuidesFragment.onFloatingStartClick(f, v); return;
        }
    }
}
