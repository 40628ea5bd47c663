/*
 * Runnable bound to an SPHomePageActivity: ids 0–3 refresh My Stuff, reopen it, reset tips and
 * update the toolbar, and any other id hides the loader.
 */
package com.galvelio.mobile.screen.home;

public final class SPHomePageActivityRunnable implements Runnable {
    public final SPHomePageActivity activity;
    public final int id;

    public SPHomePageActivityRunnable(SPHomePageActivity sPHomePageActivity, int i) {
        this.id = i;
        this.activity = sPHomePageActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                SPHomePageActivity.refreshMyStuff(this.activity);
                return;
            case 1:
                SPHomePageActivity.reopenMyStuff(this.activity);
                return;
            case 2:
                SPHomePageActivity.resetTipsFromSettings(this.activity);
                return;
            case 3:
                SPHomePageActivity.updateToolbar(this.activity);
                return;
            default:
                // Takes id 4 and every unexpected value.
                SPHomePageActivity.hideLoader(this.activity);
                return;
        }
    }
}
