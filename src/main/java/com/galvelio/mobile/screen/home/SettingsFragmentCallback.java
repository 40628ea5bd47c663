/*
 * Serves a SettingsFragment in two roles: a sign-in ResultCallback that passes the LoginResult to
 * uploadReceiptsOnSignIn, and an activity-result callback that passes the result to
 * onActivityResult.
 */
package com.galvelio.mobile.screen.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import auth.ResultCallback;

import app.model.LoginResult;

public final class SettingsFragmentCallback implements ResultCallback, ActivityResultCallback {
    public final SettingsFragment fragment;

    public SettingsFragmentCallback(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // auth.ResultCallback
    public final void run(LoginResult loginResult) {
        SettingsFragment.uploadReceiptsOnSignIn(this.fragment, loginResult);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The launcher's contract must deliver an ActivityResult, or this cast throws
        // ClassCastException.
        SettingsFragment.onActivityResult(this.fragment, (ActivityResult) obj);
    }
}
