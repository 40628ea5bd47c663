/*
 * View contract for the support screen: it fills the FAQ list and opens the FAQ, FAQ detail,
 * contact and feedback screens.
 */
package com.galvelio.mobile.screen.biltsupport;

import java.util.ArrayList;

public interface BiltSupportView {
    void setAdapter(ArrayList<Faq> faqs);

    void openFaqScreen();

    void openDescriptionFaq(int requestCode, int resultCode, int id, String answer);

    void showContactBiltScreen();

    void openFeedbackScreen(String subject, String message, String when);

}
