package com.galvelio.mobile.screen.home;

public interface HomePageCallbacks extends HomeBaseListener {
    void onUnauthorizedUser();
    /**
     * Not in this build's HomeBaseListener (setBackgroundColor, openMyStuff), so declared here.
     */
    void onUpdateNotificationBell();
    @Override
    void openMyStuff();
}
