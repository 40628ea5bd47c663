/*
 * Enum that pairs a fixed marker string with an Android drawable resource id, for four icons that
 * can appear inside FAQ description text. BiltSupportUtils.getListOfDrawableResWithPosition takes
 * these constants together with the text and returns positions for them.
 */
package com.galvelio.mobile.screen.biltsupport;

import com.galvelio.mobile.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DescriptionFaqTextIcon {
    PHONE("phone_icon", R.drawable.ic_instruction_phone_icon),
    DOTS("dots_icon", R.drawable.ic_instruction_dots_icon),
    MENU("menu_icon", R.drawable.ic_instruction_menu_icon),
    SETTINGS("settings_icon", R.drawable.ic_instruction_settings_icon);

    /**
     * Built once from values(), so it lists the four constants in declaration order and an index
     * into it equals ordinal().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * String searched for in the text. Each constant has its own value.
     */
    private final String nameInText;
    /**
     * Drawable resource id shown for this constant. It is an R.drawable id, not a pixel size.
     */
    private final int drawableRes;

    DescriptionFaqTextIcon(String nameInText, int drawableRes) {
        this.nameInText = nameInText;
        this.drawableRes = drawableRes;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getNameInText() {
        return nameInText;
    }

    public final int getDrawableRes() {
        return drawableRes;
    }
}
