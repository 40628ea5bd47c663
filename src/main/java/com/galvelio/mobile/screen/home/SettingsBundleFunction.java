/*
 * Adapts four result handlers of a settings fragment to a one-argument function type: invoke casts
 * its argument to a Bundle and returns whatever the handler picked by the selector returns.
 */
package com.galvelio.mobile.screen.home;

import android.os.Bundle;

public final class SettingsBundleFunction implements z10.l_2 {
    public final int selector;
    public final SPSettingsFragment fragment;

    public SettingsBundleFunction(SPSettingsFragment sPSettingsFragment, int i) {
        this.selector = i;
        this.fragment = sPSettingsFragment;
    }

    @Override // z10.l_2
    public final Object invoke(Object obj) {
        // Any selector other than 0, 1 or 2 runs the track-screen handler, and a non-Bundle
        // argument throws ClassCastException before any handler runs.
        switch (this.selector) {
            case 0:
                return SPSettingsFragment.onTokensResult(this.fragment, (Bundle) obj);
            case 1:
                return SPSettingsFragment.onWebViewResult(this.fragment, (Bundle) obj);
            case 2:
                return SPSettingsFragment.onLanguageResult(this.fragment, (Bundle) obj);
            default:
                return SPSettingsFragment.onTrackScreenResult(this.fragment, (Bundle) obj);
        }
    }
}
