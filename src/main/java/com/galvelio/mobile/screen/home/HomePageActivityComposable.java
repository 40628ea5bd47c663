/*
 * Composable content lambda that Compose calls with a Composer and a boxed Integer. It forwards
 * both, with the activity, to composeContent for id 0 or composeSecondaryContent for any other id,
 * and returns the handler's result.
 */
package com.galvelio.mobile.screen.home;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class HomePageActivityComposable implements Function2 {
    public final HomePageActivity activity;
    public final int id;

    public HomePageActivityComposable(HomePageActivity homePageActivity, int i) {
        this.id = i;
        this.activity = homePageActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Object content;
        Object secondaryContent;
        int i = this.id;
        Composer composer = (Composer) p1;
        // Unboxing happens before the switch, so a null p2 throws NullPointerException whatever
        // the id.
        int intValue = ((Integer) p2).intValue();
        switch (i) {
            case 0:
                content = HomePageActivity.composeContent(this.activity, composer, intValue);
                return content;
            default:
                secondaryContent = HomePageActivity.composeSecondaryContent(this.activity, composer, intValue);
                return secondaryContent;
        }
    }
}
