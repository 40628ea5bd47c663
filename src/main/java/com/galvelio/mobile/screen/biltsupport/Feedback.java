/*
 * Enum of the four feedback reasons the support form offers. Each reason carries three Android
 * string resource ids: the label shown in the reason list, the screen title and the submit button
 * text. getEntries returns the reasons in declaration order, so REPORT_TECHNICAL_ISSUE has index 0
 * and OTHER has index 3. Callers must resolve the ids through Resources before showing them.
 */
package com.galvelio.mobile.screen.biltsupport;

import com.galvelio.mobile.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Feedback {
    REPORT_TECHNICAL_ISSUE(R.string.landing_bilt_support_feedback_reasons_technical_issue, R.string.sub_header_screen_report_difficulties, R.string.report_button_text),
    REQUEST_PRODUCT_ADDITION(R.string.landing_bilt_support_feedback_reasons_to_request_product, R.string.sub_header_screen_request_product, R.string.request_button_text),
    SUGGEST_FEATURE_IDEA(R.string.landing_bilt_support_feedback_reasons_suggest_feature, R.string.sub_header_screen_suggest_feature, R.string.suggest_button_text),
    OTHER(R.string.landing_bilt_support_feedback_reasons_something_else, R.string.sub_header_screen_other, R.string.send_button_text);

    /**
     * Declaration-order list of the four reasons, so a list index equals ordinal(). For example,
     * index 2 is SUGGEST_FEATURE_IDEA.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * R.string id for the reason's label in the option list.
     */
    private final int feedbackOptionTextRes;
    /**
     * R.string id for the header title of the form opened for this reason.
     */
    private final int titleRes;
    /**
     * R.string id for the submit button text. Each reason has its own id, for example
     * REQUEST_PRODUCT_ADDITION uses request_button_text.
     */
    private final int buttonTextRes;

    Feedback(int feedbackOptionTextRes, int titleRes, int buttonTextRes) {
        this.feedbackOptionTextRes = feedbackOptionTextRes;
        this.titleRes = titleRes;
        this.buttonTextRes = buttonTextRes;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getFeedbackOptionTextRes() {
        return feedbackOptionTextRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getButtonTextRes() {
        return buttonTextRes;
    }
}
