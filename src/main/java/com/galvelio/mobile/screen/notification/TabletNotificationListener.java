/*
 * Callbacks from the tablet notifications pane to its host: navigation, back-button visibility and
 * the title.
 */
package com.galvelio.mobile.screen.notification;

public interface TabletNotificationListener {
    void onSeeMyStuffClick();

    void onBuildSmthClick();

    void showBackButton();

    void hideBackButton();

    void updateTitle(String title);
}
