package com.galvelio.mobile.screen.home;

public interface HomePageCallbacks extends HomeBaseListener {
    void onUnauthorizedUser();
    /**
     * openMyStuff is redeclared from HomeBaseListener; onUnauthorizedUser and onUpdateNotificationBell are new here.
     */
    void onUpdateNotificationBell();
    @Override
    void openMyStuff();
}
