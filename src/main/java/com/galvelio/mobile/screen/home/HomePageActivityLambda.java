/*
 * Single-argument callback bound to a HomePageActivity; the id picks one of nine static handlers.
 * The argument is cast per branch: Bundle for ids 0, 4, 6 and 7, e0_2 for id 1, String for id 2,
 * and Boolean for id 3, id 5 and the default.
 */
package com.galvelio.mobile.screen.home;

import android.os.Bundle;

import f.e0_2;

import kotlin.jvm.functions.Function1;

public final class HomePageActivityLambda implements Function1 {
    public final HomePageActivity activity;
    public final int id;

    public HomePageActivityLambda(HomePageActivity homePageActivity, int i) {
        this.id = i;
        this.activity = homePageActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object subscribeMyStuffRoaming;
        switch (this.id) {
            case 0:
                return HomePageActivity.onSettingsResult(this.activity, (Bundle) obj);
            case 1:
                return HomePageActivity.handleBackPress(this.activity, (e0_2) obj);
            case 2:
                return HomePageActivity.openAccessoriesTabFromDialog(this.activity, (String) obj);
            case 3:
                // The Boolean is unboxed, so a null argument throws NullPointerException here, in
                // case 5 and in the default.
                return HomePageActivity.loadTabletMyStuff(this.activity, ((Boolean) obj).booleanValue());
            case 4:
                return HomePageActivity.requestPermissionsIfNeeded(this.activity, (Bundle) obj);
            case 5:
                subscribeMyStuffRoaming = HomePageActivity.subscribeMyStuffRoaming(this.activity, ((Boolean) obj).booleanValue());
                return subscribeMyStuffRoaming;
            case 6:
                return HomePageActivity.onSupportResult(this.activity, (Bundle) obj);
            case 7:
                return HomePageActivity.onNotificationResult(this.activity, (Bundle) obj);
            default:
                // Id 8 and every other unmatched id go to the My Stuff animation listener's end
                // callback.
                return HomePageActivity$openMyStuff$animationListener$1.onAnimationEndCallback(this.activity, ((Boolean) obj).booleanValue());
        }
    }
}
