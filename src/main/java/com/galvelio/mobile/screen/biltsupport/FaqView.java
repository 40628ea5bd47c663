/*
 * View contract for the FAQ list: fill it, open one entry, clear the previous selection and close.
 */
package com.galvelio.mobile.screen.biltsupport;

import java.util.ArrayList;

public interface FaqView {
    void setAdapter(ArrayList<Faq> faqs);

    void closeScreen();

    void openDescriptionFaq(int requestCode, int resultCode, int id, String answer);

    void clearSelected(int oldSelectedPosition);

}
