/*
 * Turns a raw product status into a bracketed label for display, or into an empty string when no
 * label should be shown.
 */
package com.galvelio.mobile.utils

import com.galvelio.mobile.R
import com.galvelio.mobile.model.Services

object ProductStatus {
    const val STATUS_PRO_PUBLISHED = "PRO_PUBLISHED"
    const val STATUS_PUBLISHED = "PUBLISHED"
    /**
     * The draft and test labels are read from string resources once, when the object is first
     * used, so Services.context must already be available by then.
     */
    @JvmField
    val STATUS_DRAFT = Services.context.getString(R.string.product_status_draft)
    @JvmField
    val STATUS_TEST = Services.context.getString(R.string.product_status_test)

    @JvmStatic
    fun getStatus(status: String?): String {
        // A null or empty status, or the labs mode hide setting, gives an empty string before any
        // match is tried; the two published constants also end in the else branch.
        return if (status.isNullOrEmpty() || Services.labsModeModule.isHideStatus()) {
            ""
        } else when {
            status.equals(STATUS_DRAFT, true) -> {
                "[$STATUS_DRAFT]"
            }
            status.equals(STATUS_TEST, true) -> {
                "[$STATUS_TEST]"
            }
            else -> {
                ""
            }
        }
    }
}
