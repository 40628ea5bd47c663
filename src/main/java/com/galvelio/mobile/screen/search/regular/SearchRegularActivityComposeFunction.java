/*
 * Adapts two static composable functions on SearchRegularActivity to Kotlin's Function2, so
 * Compose can call them with its Composer and an integer, with the activity always passed first.
 */
package com.galvelio.mobile.screen.search.regular;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SearchRegularActivityComposeFunction implements Function2 {

    public final int kind;

    public final SearchRegularActivity activity;

    public SearchRegularActivityComposeFunction(SearchRegularActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Kind 0 selects feedbackSheetContent and any other kind selects onFeedbackSheetContent;
        // the second argument is cast to Integer, so a non-Integer value throws ClassCastException
        // before either function runs.
        switch (kind) {
            case 0: {
                return SearchRegularActivity.feedbackSheetContent(activity, (Composer) first, ((Integer) second));
            }
            default: {
                return SearchRegularActivity.onFeedbackSheetContent(activity, (Composer) first, ((Integer) second));
            }
        }
    }
}
