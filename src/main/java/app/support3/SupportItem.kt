/*
 * Lists the support screen's four main entries, each carrying only its title resource.
 */
package app.support3

import androidx.annotation.StringRes
import com.galvelio.mobile.R

/** The entries of the support screen's main list. */
enum class SupportItem(@StringRes override val menuTitle: Int) : SupportListItem {
    MISSING_BROKEN_PARTS(R.string.support_missing_broken_parts),
    TROUBLE_FINDING_MY_PRODUCT(R.string.support_trouble_finding_my_product),
    /**
     * SupportScreen catches this entry and opens the feedback sheet.
     */
    CONTACT_BILT_SUPPORT(R.string.support_contact_bilt_support),
    FAQ(R.string.support_faq),
}
