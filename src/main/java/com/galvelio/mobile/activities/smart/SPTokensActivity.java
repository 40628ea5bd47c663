/*
 * Hosts the token screen. It builds a TokensPresenter from the content view and shared services,
 * sets up the presenter's add-token and token-list parts, and hides the keyboard before closing. A
 * TOKEN_ERROR extra makes the presenter run its add-token action with that string during creation.
 * While that extra is present, resumes skip reloading the tokens from the database.
 */
package com.galvelio.mobile.activities.smart;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galvelio.mobile.R;
import com.galvelio.mobile.activities.base.BaseFragmentActivity;
import com.galvelio.mobile.activities.TokensPresenter;
import com.galvelio.mobile.model.Services;

import common.app.core.extras.IntentExtras;

public class SPTokensActivity extends BaseFragmentActivity {
    private TokensPresenter tokensPresenter;

    private void setupCloseButton() {
        findViewById(R.id.closeButton).setOnClickListener(view -> onCloseClicked(view));
    }

    private void onCloseClicked(View view) {
        tokensPresenter.hideKeyboard();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sp_tokens_activity);
        super.onCreate(savedInstanceState);
        setupCloseButton();

        tokensPresenter = new TokensPresenter(this, findViewById(android.R.id.content),
                Services.getProductUtils(), Services.getProductDao(), Services.getConnectorService(),
                Services.getAppUtils(), Services.getAnalyticTracker(), Services.getTokensDao(), Services.getTermsOfUseRepository());

        // Both parts are initialised before any add-token action or database load below uses them.
        tokensPresenter.initAddToken();
        tokensPresenter.initTokenList();

        Intent intent = getIntent();
        if (intent.hasExtra(IntentExtras.TOKEN_ERROR)) {
            tokensPresenter.runAddTokenAction(getIntent().getStringExtra(IntentExtras.TOKEN_ERROR));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        tokensPresenter.trackScreen();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar colour is set again on each resume, and only on Lollipop and later.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatusBarGray));
        }

        if (tokensPresenter != null) {
            // The intent is not changed here, so an instance started with TOKEN_ERROR never
            // reloads tokens on resume, while any other instance reloads on every resume.
            if (!getIntent().hasExtra(IntentExtras.TOKEN_ERROR)) {
                tokensPresenter.loadTokensFromDB(true);
            }
        }
    }
}
