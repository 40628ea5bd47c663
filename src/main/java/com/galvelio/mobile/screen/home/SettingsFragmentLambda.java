/*
 * Function1 bound to a SettingsFragment that passes a Bundle result to one handler by id: sign-in,
 * languages, account settings, tokens, or, for any other id, the web view.
 */
package com.galvelio.mobile.screen.home;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class SettingsFragmentLambda implements Function1 {
    public final SettingsFragment fragment;
    public final int id;

    public SettingsFragmentLambda(SettingsFragment settingsFragment, int i) {
        this.id = i;
        this.fragment = settingsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The Bundle cast accepts null, so a null result reaches the handler unchanged.
        switch (this.id) {
            case 0:
                return SettingsFragment.onSignInResult(this.fragment, (Bundle) obj);
            case 1:
                return SettingsFragment.onLanguagesResult(this.fragment, (Bundle) obj);
            case 2:
                return SettingsFragment.onAccountSettingsResult(this.fragment, (Bundle) obj);
            case 3:
                return SettingsFragment.onTokensResult(this.fragment, (Bundle) obj);
            default:
                // Takes id 4 and every unexpected value.
                return SettingsFragment.onWebViewResult(this.fragment, (Bundle) obj);
        }
    }
}
