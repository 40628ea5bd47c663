/*
 * n00.a_2 action that holds no screen reference. The id picks one of seven static no-argument
 * methods on the home, settings and presenter classes, and nothing is returned.
 */
package com.galvelio.mobile.screen.home;

public final class HomeTaskRunnable implements n00.a_2 {
    public final int id;

    public HomeTaskRunnable(int i) {
        this.id = i;
    }

    /**
     * Each call runs exactly one method; ids 0–5 are matched explicitly.
     */
    @Override // n00.a_2
    public final void run() {
        switch (this.id) {
            case 0:
                SPHomePageActivity$updateMyStuff$1$1.onComplete();
                return;
            case 1:
                SettingsFragment$updateMyStuff$1$1.onComplete();
                return;
            case 2:
                HomePageActivity.onMyStuffUpdated();
                return;
            case 3:
                HomePageHelper.emptyAction();
                return;
            case 4:
                HomePageHelper.logTutorialVdsCopied();
                return;
            case 5:
                HomePresenter.logLocalProductRemoved();
                return;
            // Takes id 6 and any other value, running logRoamingProductRemoved.
            default:
                HomePresenter.logRoamingProductRemoved();
                return;
        }
    }
}
