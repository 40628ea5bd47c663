/*
 * Enumerates the FAQ questions, each with three string resources and a position. As a
 * SupportListItem each question can go to the shared support list pane, which shows its menuTitle.
 */
package app.support3

import androidx.annotation.StringRes
import com.galvelio.mobile.R

/**
 * The support questions (FAQ and the support details pages): menu and toolbar title, body text,
 * the description with its `{tag}` icons, and the position used in the screen's analytics name.
 */
enum class ProductRepository(
    @StringRes override val menuTitle: Int,
    @StringRes val body: Int,
    @StringRes val description: Int,
    val positionInList: Int,
) : SupportListItem {
    /**
     * positionInList is set by hand and follows declaration order, from 0 here up to 10 at the
     * end. It is not taken from ordinal, so a reorder or an insertion needs these numbers kept in
     * step.
     */
    MISSING_PARTS(R.string.faq_missing_parts_title, R.string.faq_missing_parts_body, R.string.faq_missing_parts_description, 0),
    FINDING(R.string.faq_finding_title, R.string.faq_finding_body, R.string.faq_finding_description, 1),
    I_CANNOT_FIND_MY_PRODUCT(R.string.faq_i_cannot_find_my_product_title, R.string.faq_i_cannot_find_my_product_body, R.string.faq_i_cannot_find_my_product_description, 2),
    CAN_I_USE_APP_WITHOUT_INTERNET(R.string.faq_can_i_use_app_without_internet_title, R.string.faq_can_i_use_app_without_internet_body, R.string.faq_can_i_use_app_without_internet_description, 3),
    HOW_DO_I_CONTACT_MANUFACTURER(R.string.faq_how_do_i_contact_manufacturer_title, R.string.faq_how_do_i_contact_manufacturer_body, R.string.faq_how_do_i_contact_manufacturer_description, 4),
    WHAT_DO_I_DO_IF_I_NEED_REPLACEMENT_PARTS(R.string.faq_what_do_i_do_if_i_need_replacement_parts_title, R.string.faq_what_do_i_do_if_i_need_replacement_parts_body, R.string.faq_what_do_i_do_if_i_need_replacement_parts_description, 5),
    /**
     * The language question exists twice, for phone and tablet, and each copy has its own strings
     * and its own position (6 and 7).
     */
    HOW_DO_I_SWITCH_LANGUAGES(R.string.faq_how_do_i_switch_languages_title, R.string.faq_how_do_i_switch_languages_body, R.string.faq_how_do_i_switch_languages_description, 6),
    HOW_DO_I_SWITCH_LANGUAGES_TABLET(R.string.faq_how_do_i_switch_languages_tablet_title, R.string.faq_how_do_i_switch_languages_tablet_body, R.string.faq_how_do_i_switch_languages_tablet_description, 7),
    CAN_I_VIEW_ON_LAPTOP(R.string.faq_can_i_view_on_laptop_title, R.string.faq_can_i_view_on_laptop_body, R.string.faq_can_i_view_on_laptop_description, 8),
    WHEN_I_TRY_TO_USE_MY_INSTRUCTIONS_APP_CLOSES(R.string.faq_when_i_try_to_use_my_instructions_app_closes_title, R.string.faq_when_i_try_to_use_my_instructions_app_closes_body, R.string.faq_when_i_try_to_use_my_instructions_app_closes_description, 9),
    /**
     * The semicolon ends the entry list so the member below can follow.
     */
    WHAT_IF_MY_3D_INSTRUCTIONS_DOES_NOT_MATCH(R.string.faq_what_if_my_3d_instructions_does_not_match_title, R.string.faq_what_if_my_3d_instructions_does_not_match_body, R.string.faq_what_if_my_3d_instructions_does_not_match_description, 10);

    /**
     * toolbarTitle always equals menuTitle; the annotation on the getter keeps lint treating the
     * value as a string resource id.
     */
    @get:StringRes
    val toolbarTitle: Int get() = menuTitle
}
