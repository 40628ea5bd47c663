/*
 * Runnable that pairs a GuidesFragment with its view binding and runs one of four static fragment
 * actions chosen by kind.
 */
package com.galvelio.mobile.screen.guides;

import app.ui.binding.GuidesFragmentBinding;

public final class FragmentRunnable implements Runnable {
    public final int kind;
    public final com.galvelio.mobile.screen.guides.GuidesFragment fragment;
    public final GuidesFragmentBinding argument;
    /**
     * This two-argument constructor fixes kind 0, the capture of the start Y position. Its
     * parameter order, fragment first, tells it apart from the general constructor.
     */
    public FragmentRunnable(com.galvelio.mobile.screen.guides.GuidesFragment o, GuidesFragmentBinding obj) {
        this.kind = 0; this.fragment = o; this.argument = obj;
    }
    public FragmentRunnable(GuidesFragmentBinding o, com.galvelio.mobile.screen.guides.GuidesFragment obj, int arg) {
        this.kind = arg; this.argument = o; this.fragment = obj;
    }
    @Override
    public void run() {
        int k=kind;
        GuidesFragmentBinding b = argument;
        GuidesFragment f = fragment;
        switch(k) {
            // Default serves kind 3 and any value outside 0 to 2.
            default: GuidesFragment.startAutoScrollCoachMarkAction(f, b); break;
            case 1: GuidesFragment.onUpdateCardsScrollAction(f, b); break;
            case 2: GuidesFragment.initViewTranslateAction(f, b); break;
            case 0: GuidesFragment.captureStartYPositionAction(f, b); break;
        }
    }
}
