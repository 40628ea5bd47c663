/*
 * Shows the language screen and hands its content view to a LanguagesPresenter, which talks back
 * through string events. When the presenter sends "restartCurrentView", the activity relaunches
 * itself with a LOCALE_CHANGED extra so its layout is built again under the new locale. The new
 * instance passes that flag on to its presenter. On back or close, if the presenter reports a
 * changed locale, the home screen is started on its HomeFragment with the NEW_TASK and CLEAR_TOP
 * flags.
 */
package com.galvelio.mobile.activities.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.galvelio.mobile.R;
import com.galvelio.mobile.activities.base.BaseFragmentActivity;
import com.galvelio.mobile.activities.LanguagesPresenter;
import com.galvelio.mobile.model.Services;
import com.galvelio.mobile.screen.home.SPHomePageActivity;
import com.galvelio.mobile.screen.home.HomeFragment;

public class SPLanguagesActivity extends BaseFragmentActivity {
    private LanguagesPresenter languagesPresenter;

    private void onPresenterEvent(String event) {
        // Only this one event string is handled; any other event is ignored.
        if (event.equals("restartCurrentView")) {
            restartActivity();
        }
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    private void restartActivity() {
        // Reuses the launching intent, so every original extra survives the restart and
        // LOCALE_CHANGED is added to it; the zero transition makes the relaunch show no animation.
        finish();
        Intent intent = getIntent();
        intent.putExtra("LOCALE_CHANGED", true);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void openHomeWithFragment() {
        Intent intent = new Intent(this, SPHomePageActivity.class);
        intent.putExtra("OPEN_FRAGMENT", HomeFragment.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The screen is finished first so it leaves the stack whether or not home is opened; the
        // close button ends up here too through onCloseClicked.
        finish();
        if (languagesPresenter.isLocaleChanged()) {
            openHomeWithFragment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sp_activity_languages);
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatusBarGray));

        languagesPresenter = new LanguagesPresenter(this, findViewById(android.R.id.content), Services.getAnalyticTracker(), event -> onPresenterEvent(event));
        // Only an extra set to true marks the locale as changed, so a restarted instance remembers
        // a change made by the instance it replaced.
        if (getIntent().hasExtra("LOCALE_CHANGED") && getIntent().getBooleanExtra("LOCALE_CHANGED", false)) {
            languagesPresenter.setLocaleChanged(true);
        }

        ((ImageButton) findViewById(R.id.closeButton)).setOnClickListener(view -> onCloseClicked(view));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen is tracked again.
        languagesPresenter.trackScreen("Languages");
    }
}
