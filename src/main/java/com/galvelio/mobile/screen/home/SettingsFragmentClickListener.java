/*
 * Click listener bound to a SettingsFragment. Ids 0–7 call the back, account, terms, privacy,
 * tokens, languages, reset-tips and advanced-settings handlers; any other id calls
 * onVersionStatusClick.
 */
package com.galvelio.mobile.screen.home;

import android.view.View;

public final class SettingsFragmentClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int id;

    public SettingsFragmentClickListener(SettingsFragment settingsFragment, int i) {
        this.id = i;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each handler receives the fragment and the clicked view; the listener keeps no other
        // state.
        switch (this.id) {
            case 0:
                SettingsFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                SettingsFragment.onAccountClick(this.fragment, view);
                return;
            case 2:
                SettingsFragment.onTermsOfUseClick(this.fragment, view);
                return;
            case 3:
                SettingsFragment.onPrivacyPolicyClick(this.fragment, view);
                return;
            case 4:
                SettingsFragment.onTokensClick(this.fragment, view);
                return;
            case 5:
                SettingsFragment.onLanguagesClick(this.fragment, view);
                return;
            case 6:
                SettingsFragment.onResetTipsClick(this.fragment, view);
                return;
            case 7:
                SettingsFragment.onAdvancedSettingsClick(this.fragment, view);
                return;
            default:
                // Takes id 8 and every value outside 0–7.
                SettingsFragment.onVersionStatusClick(this.fragment, view);
                return;
        }
    }
}
