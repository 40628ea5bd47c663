/*
 * One View.OnClickListener class serves seventeen HomePageActivity controls. Each instance holds
 * the activity and an id, and onClick passes the activity and the clicked view to the matching
 * static handler. Because the activity is a strong field, the listener keeps it reachable for as
 * long as any view holds the listener.
 */
package com.galvelio.mobile.screen.home;

import android.view.View;

public final class HomePageActivityClickListener implements View.OnClickListener {
    /**
     * Passed as the first argument to every handler, since they are static and need the instance
     * explicitly.
     */
    public final HomePageActivity activity;
    /**
     * Chosen when the listener is attached; ids 0–15 each map to one named handler.
     */
    public final int id;

    public HomePageActivityClickListener(HomePageActivity homePageActivity, int i) {
        this.id = i;
        this.activity = homePageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                HomePageActivity.onSearchForProductClicked(this.activity, view);
                return;
            case 1:
                HomePageActivity.onBackToHomeClicked(this.activity, view);
                return;
            case 2:
                HomePageActivity.onFindProductClicked(this.activity, view);
                return;
            case 3:
                HomePageActivity.toggleEditMode(this.activity, view);
                return;
            case 4:
                HomePageActivity.onSupportClicked(this.activity, view);
                return;
            case 5:
                HomePageActivity.onBarcodeScanClicked(this.activity, view);
                return;
            case 6:
                HomePageActivity.onAllBrandsClicked(this.activity, view);
                return;
            case 7:
                HomePageActivity.onNotificationClicked(this.activity, view);
                return;
            case 8:
                HomePageActivity.onMenuClicked(this.activity, view);
                return;
            case 9:
                HomePageActivity.onSearchClicked(this.activity, view);
                return;
            case 10:
                HomePageActivity.onSettingsClicked(this.activity, view);
                return;
            case 11:
                HomePageActivity.onMyStuffClicked(this.activity, view);
                return;
            case 12:
                HomePageActivity.onBackToHomeViewClicked(this.activity, view);
                return;
            case 13:
                HomePageActivity.onBackToHomeButtonClicked(this.activity, view);
                return;
            case 14:
                HomePageActivity.toggleAccountMenu(this.activity, view);
                return;
            case 15:
                HomePageActivity.onAccountSettingsClicked(this.activity, view);
                return;
            // Covers 16 and any id outside 0–15, so an unexpected id runs onLogoutClicked instead
            // of being ignored.
            default:
                HomePageActivity.onLogoutClicked(this.activity, view);
                return;
        }
    }
}
