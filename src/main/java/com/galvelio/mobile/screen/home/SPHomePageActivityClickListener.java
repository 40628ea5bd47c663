/*
 * Click listener bound to an SPHomePageActivity. Ids 0–6 call the search, notification, settings,
 * My Stuff, back-to-home, account-settings and logout handlers; any other id calls
 * onSupportClicked.
 */
package com.galvelio.mobile.screen.home;

import android.view.View;

public final class SPHomePageActivityClickListener implements View.OnClickListener {
    public final SPHomePageActivity activity;
    public final int id;

    public SPHomePageActivityClickListener(SPHomePageActivity sPHomePageActivity, int i) {
        this.id = i;
        this.activity = sPHomePageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The activity is passed to each static handler with the clicked view, so the listener
        // keeps the activity reachable.
        switch (this.id) {
            case 0:
                SPHomePageActivity.onSearchClicked(this.activity, view);
                return;
            case 1:
                SPHomePageActivity.onNotificationClicked(this.activity, view);
                return;
            case 2:
                SPHomePageActivity.onSettingsClicked(this.activity, view);
                return;
            case 3:
                SPHomePageActivity.onMyStuffClicked(this.activity, view);
                return;
            case 4:
                SPHomePageActivity.onBackToHomeClicked(this.activity, view);
                return;
            case 5:
                SPHomePageActivity.onAccountSettingsClicked(this.activity, view);
                return;
            case 6:
                SPHomePageActivity.onLogoutClicked(this.activity, view);
                return;
            default:
                // Takes id 7 and every value outside 0–6.
                SPHomePageActivity.onSupportClicked(this.activity, view);
                return;
        }
    }
}
