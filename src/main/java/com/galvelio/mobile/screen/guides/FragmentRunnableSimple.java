/*
 * Runnable holding only a GuidesFragment and a kind code; run calls one of four fragment actions
 * that take no other argument.
 */
package com.galvelio.mobile.screen.guides;

public final class FragmentRunnableSimple implements Runnable {
    public final int kind;
    public final com.galvelio.mobile.screen.guides.GuidesFragment fragment;
    public FragmentRunnableSimple(com.galvelio.mobile.screen.guides.GuidesFragment o, int p2) {
        this.kind = p2; this.fragment = o;
    }
    @Override
    public void run() {
        int k=kind;
        GuidesFragment f = fragment;
        switch(k) {
            // Default covers kind 3 and any unlisted value, refreshing the download-all button
            // count.
            default: GuidesFragment.refreshDownloadAllButtonCountAction(f); break;
            case 2: GuidesFragment.modelPlayerUpdateAction(f); break;
            case 1: GuidesFragment.onViewCreatedAccessoriesAction(f); break;
            case 0: GuidesFragment.updateCardsScrollAction(f); break;
        }
    }
}
