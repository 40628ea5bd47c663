/*
 * View contract for a single FAQ answer: plain answer text, text with a link, text with inline
 * icons at given positions, closing, and hand-off to the feedback screen.
 */
package com.galvelio.mobile.screen.biltsupport;

import java.util.List;

public interface DescriptionFaqView {
    void closeScreen();

    void initAnswerValue(String answer);

    void initAnswerWithLink(String textForShow, String link);

    void openFeedbackScreen(String subject, String message, String when);

    /**
     * iconPositionList has the shape returned by
     * BiltSupportUtils.getListOfDrawableResWithPosition.
     */
    void initDescriptionWithIcon(String descriptionDeveloper, List<DescriptionFaqIconPosition> iconPositionList, int resDrawableIconBilt);
}
