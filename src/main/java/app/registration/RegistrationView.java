/*
 * Screen operations the registration view adds to InstructionView: show or hide the sharing
 * button, unlisted image, unlisted text and warning; set the warning text; load a marketing image
 * by URL.
 */
package app.registration;

import com.galvelio.mobile.screen.base.InstructionView;

public interface RegistrationView extends InstructionView {
    void hideSocialSharingButton();

    void hideUnlistedImage();

    void hideUnlistedText();

    void hideWarning();

    void loadMarketingImage(String url);

    void showSocialSharingButton();

    void showUnlistedImage();

    void showUnlistedText();

    void showWarning();

    void updateWarning(String text);
}
