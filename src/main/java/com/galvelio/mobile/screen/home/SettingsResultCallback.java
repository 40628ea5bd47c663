/*
 * Uses its untyped target differently per interface: accept casts it to HomeErrorHandler, and
 * onActivityResult casts it to SPSettingsFragment. An instance can therefore serve only the role
 * its target fits.
 */
package com.galvelio.mobile.screen.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SettingsResultCallback implements ActivityResultCallback, n00.f_2 {
    public final Object target;
    public final int id;

    public SettingsResultCallback(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // n00.f_2
    public final void accept(Object obj) {
        switch (this.id) {
            case 1:
                // Only id 1 calls invokeSignInListener; every other id, 0 included, calls
                // invokeSignInDialogListener.
                SettingsFragment.invokeSignInListener((HomeErrorHandler) this.target, obj);
                return;
            default:
                SettingsFragment.invokeSignInDialogListener((HomeErrorHandler) this.target, obj);
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        SPSettingsFragment.onActivityResultUpdate((SPSettingsFragment) this.target, (ActivityResult) obj);
    }
}
