/*
 * Runnable that carries a binding and a kind code, and on run passes the binding to one of two
 * static GuidesFragment actions chosen by that code.
 */
package com.galvelio.mobile.screen.guides;

import app.ui.binding.GuidesFragmentBinding;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final GuidesFragmentBinding argument;
    public ActionRunnable(GuidesFragmentBinding o, int p2) {
        this.kind = p2; this.argument = o;
    }
    @Override
    public void run() {
        int k=kind;
        GuidesFragmentBinding b=argument;
        // Kind 0 picks appBarLayoutParamsAction; every other value, negatives included, falls to
        // checkDoneStatusAction.
        switch(k) {
            default: GuidesFragment.checkDoneStatusAction(b); break;
            case 0: GuidesFragment.appBarLayoutParamsAction(b); break;
        }
    }
}
