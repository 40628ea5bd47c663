/*
 * Runnable bound to a HomePageActivity: id 0 calls resetTipsFromSettings, 1 calls
 * loginWithFacebook, and any other id calls reopenMyStuff.
 */
package com.galvelio.mobile.screen.home;

public final class HomePageActivityRunnable implements Runnable {
    public final HomePageActivity activity;
    public final int id;

    public HomePageActivityRunnable(HomePageActivity homePageActivity, int i) {
        this.id = i;
        this.activity = homePageActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                HomePageActivity.resetTipsFromSettings(this.activity);
                return;
            case 1:
                HomePageActivity.loginWithFacebook(this.activity);
                return;
            // Takes 2 and every unexpected id.
            default:
                HomePageActivity.reopenMyStuff(this.activity);
                return;
        }
    }
}
