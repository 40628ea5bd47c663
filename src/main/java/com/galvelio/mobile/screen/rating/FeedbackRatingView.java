/*
 * View contract for the rating feedback form: text visibility, the email error highlight, submit
 * enabling, a thanks screen and closing.
 */
package com.galvelio.mobile.screen.rating;

public interface FeedbackRatingView {

    void hideTextViews();

    void showTextViews();

    void closeScreen();

    void hideErrorHighlightEmailField();

    void showErrorHighlightEmailField();

    void enableSubmitButton();

    void disableSubmitButton();

    void showThanksFeedbackScreen();

}
