/*
 * Forwards clicks on settings views to one of eight static handlers on SPSettingsFragment, chosen
 * by a selector fixed at construction; the clicked view is passed along with the fragment.
 */
package com.galvelio.mobile.screen.home;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Held for the listener's lifetime, so the fragment stays reachable for as long as a view
     * keeps this listener.
     */
    public final SPSettingsFragment fragment;

    public SettingsClickListener(SPSettingsFragment sPSettingsFragment, int i) {
        this.selector = i;
        this.fragment = sPSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selectors 0 to 6 map to distinct handlers; 7 and any other value, negatives included,
        // run the reset-tips handler.
        switch (this.selector) {
            case 0:
                SPSettingsFragment.onAdvancedClicked(this.fragment, view);
                return;
            case 1:
                SPSettingsFragment.onVersionClicked(this.fragment, view);
                return;
            case 2:
                SPSettingsFragment.onAccountSettingsClicked(this.fragment, view);
                return;
            case 3:
                SPSettingsFragment.onTermsClicked(this.fragment, view);
                return;
            case 4:
                SPSettingsFragment.onPrivacyClicked(this.fragment, view);
                return;
            case 5:
                SPSettingsFragment.onTokensClicked(this.fragment, view);
                return;
            case 6:
                SPSettingsFragment.onLanguageClicked(this.fragment, view);
                return;
            default:
                SPSettingsFragment.onResetTipsClicked(this.fragment, view);
                return;
        }
    }
}
