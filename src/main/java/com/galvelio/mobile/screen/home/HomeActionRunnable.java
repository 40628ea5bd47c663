/*
 * Runs a static no-argument callback chosen by id: 0 calls
 * SPHomeFragment.emptyAccountSettingsCallback, any other id SPSettingsFragment.doNothing.
 */
package com.galvelio.mobile.screen.home;

public final class HomeActionRunnable implements Runnable {
    public final int id;

    public HomeActionRunnable(int i) {
        this.id = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                SPHomeFragment.emptyAccountSettingsCallback();
                return;
            default:
                SPSettingsFragment.doNothing();
                return;
        }
    }
}
