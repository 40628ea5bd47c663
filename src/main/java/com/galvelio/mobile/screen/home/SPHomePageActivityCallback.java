/*
 * One object fills two roles for an SPHomePageActivity. As a window-insets listener, it returns
 * whatever applyWindowInsets produces. As an auth ResultCallback, it forwards the LoginResult to
 * onLoginResult. There is no id; both methods always forward.
 */
package com.galvelio.mobile.screen.home;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import auth.ResultCallback;

import app.model.LoginResult;

public final class SPHomePageActivityCallback implements ResultCallback, OnApplyWindowInsetsListener {
    public final SPHomePageActivity activity;

    public SPHomePageActivityCallback(SPHomePageActivity sPHomePageActivity) {
        this.activity = sPHomePageActivity;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Returns the activity's insets result directly, so any consuming or adjusting of insets
        // happens inside applyWindowInsets.
        return SPHomePageActivity.applyWindowInsets(this.activity, view, windowInsetsCompat);
    }

    @Override // auth.ResultCallback
    public final void run(LoginResult loginResult) {
        SPHomePageActivity.onLoginResult(this.activity, loginResult);
    }
}
