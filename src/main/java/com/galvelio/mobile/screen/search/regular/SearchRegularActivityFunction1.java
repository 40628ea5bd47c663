/*
 * Wraps eight static SearchRegularActivity callbacks as single-argument Kotlin functions, with one
 * class serving all of them and the kind fixed at construction. Each call casts its argument to
 * the type the chosen callback expects, passes the activity first, and returns that callback's
 * result unchanged.
 */
package com.galvelio.mobile.screen.search.regular;

import dialogs.AccountDialogFragment;

import kotlin.Unit;

import feedback.FeedbackRepository;

import kotlin.jvm.functions.Function1;

public final class SearchRegularActivityFunction1 implements Function1 {

    public final int kind;

    public final SearchRegularActivity activity;

    public SearchRegularActivityFunction1(SearchRegularActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The expected argument type depends on kind: 0, 1, 6 and the default take Unit, 2 takes a
        // String, 3 a CharSequence, 4 a FeedbackRepository and 5 an AccountDialogFragment; pairing
        // a kind with another type fails with ClassCastException.
        switch (kind) {
            case 0: {
                return SearchRegularActivity.onNoConnectionRetry(activity, ((Unit) value));
            }
            case 1: {
                return SearchRegularActivity.onSearchBarcodeClick(activity, ((Unit) value));
            }
            case 2: {
                return SearchRegularActivity.onSearchTextSubmitted(activity, ((String) value));
            }
            case 3: {
                return SearchRegularActivity.onSearchFieldChanged(activity, ((CharSequence) value));
            }
            case 4: {
                return SearchRegularActivity.onSearchKeyboardAction(activity, ((FeedbackRepository) value));
            }
            case 5: {
                return SearchRegularActivity.onCreateBackPressed(activity, ((AccountDialogFragment) value));
            }
            case 6: {
                return SearchRegularActivity.onSearchClearClick(activity, ((Unit) value));
            }
            // Every kind above 6, and any negative kind, reaches onSearchBackClick.
            default: {
                return SearchRegularActivity.onSearchBackClick(activity, ((Unit) value));
            }
        }
    }
}
