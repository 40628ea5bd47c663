/*
 * Contract for a helper that matches FAQ text against the icon enum values and returns icon
 * positions, plus an instance reset.
 */
package com.galvelio.mobile.screen.biltsupport;

import java.util.List;

public interface BiltSupportUtils {
    void clearInstance();
    List<DescriptionFaqIconPosition> getListOfDrawableResWithPosition(String text, List<? extends DescriptionFaqTextIcon> descriptionFaqTextIconList);
}
