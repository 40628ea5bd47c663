/*
 * Runs a labs-mode update on one of two settings fragment classes when posted as a Runnable, with
 * the selector choosing the class.
 */
package com.galvelio.mobile.screen.home;

import androidx.fragment.app.Fragment;

public final class SettingsRunnable implements Runnable {
    public final int selector;
    /**
     * Typed as the common Fragment base so either class fits. The cast happens in run, so selector
     * 0 needs an SPSettingsFragment and any other value a SettingsFragment.
     */
    public final Fragment fragment;

    public SettingsRunnable(Fragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                SPSettingsFragment.onLabsModeChanged((SPSettingsFragment) this.fragment);
                return;
            default:
                SettingsFragment.updateLabsModeSetting((SettingsFragment) this.fragment);
                return;
        }
    }
}
