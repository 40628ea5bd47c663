/*
 * View contract for the support feedback form. It sets the reason spinner, title and submit text,
 * and prefills the user fields from a stored UserInfoDBO. Each field can be cleared, enabled or
 * disabled on its own, the email and confirm-email fields have error states, and the view also
 * controls the submit button, a no-connection view and closing.
 */
package com.galvelio.mobile.screen.biltsupport;

import com.galvelio.database.account.UserInfoDBO;

import java.util.List;

public interface FeedbackBiltSupportView {
    /**
     * position is the spinner entry to select at start.
     */
    void initSpinnerSupportOption(List<String> spinnerSupportOption, int position);

    void setSubmitButtonText(String submitButtonText);

    void initUserInfoFields(UserInfoDBO userInfo);

    void setSpinnerText(int selectedItemId);

    void setTitleText(String title);

    void cleanFullNameField();

    void cleanEmailField();

    void cleanMatchingEmailField();

    void cleanFeedbackFieldField();

    void enableEmailField();

    void disableEmailField();

    void enableFullNameField();

    void disableFullNameField();

    void enableConfirmEmailField();

    void disableConfirmEmailField();

    void enableFeedbackFieldField();

    void disableFeedbackFieldField();

    void showErrorHighlightEmailField();

    void hideErrorHighlightEmailField();

    /**
     * Confirm-email has two separate errors: a malformed address, and an address that differs from
     * the email field. One hide call clears both.
     */
    void showErrorIncorrectEmailConfirmEmailField();

    void showErrorEmailNotMatchConfirmEmailField();

    void hideErrorConfirmEmailField();

    void enableSubmitButton();

    void disableSubmitButton();

    /**
     * Separate from the enable and disable calls. It asks the view to reevaluate the button state
     * itself.
     */
    void checkSubmitButton();

    void showNoConnectionView();

    void hideNoConnectionView();

    void showThankYouAndClose();

    void closeScreen();
}
