/*
 * Builds a lookup from card view type ordinals to small case numbers, for switches keyed on those
 * types: PROCEDURE maps to 1, RECEIPT to 2, NPS_REVIEW to 3 and RELATED_PROJECTS to 4.
 */
package app.productinfo;

import app.navigation.NavigationSection;

import com.galvelio.mobile.screen.guides.CardViewType;

public abstract class CardTypeMappings {

    /**
     * Indexed by CardViewType ordinal. A type with no entry reads 0, which matches no case.
     */
    public static final int[] cardViewTypeSwitchMap;

    static {
        // The section ordinals are built, but only the card view type mapping is kept.
        int[] sectionMap = new int[NavigationSection.values().length];
        // Each assignment sits in its own try, so a constant missing at runtime leaves only its
        // own slot at 0 while the others are still filled.
        try {
            sectionMap[NavigationSection.INSTRUCTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[NavigationSection.ACCESSORIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[NavigationSection.REGISTRATIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[NavigationSection.DOCUMENTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        int[] cardViewTypeMap = new int[CardViewType.values().length];
        try {
            cardViewTypeMap[CardViewType.PROCEDURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cardViewTypeMap[CardViewType.RECEIPT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cardViewTypeMap[CardViewType.NPS_REVIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cardViewTypeMap[CardViewType.RELATED_PROJECTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        cardViewTypeSwitchMap = cardViewTypeMap;
    }

}
