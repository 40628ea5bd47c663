package com.galvelio.mobile.screen.home;

public interface HomePageCallbacks extends HomeBaseListener {
    void onUnauthorizedUser();
    /**
     * Redeclared from HomeBaseListener; only onUnauthorizedUser is new here.
     */
    @Override
    void onUpdateNotificationBell();
    @Override
    void openMyStuff();
}
