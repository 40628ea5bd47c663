/*
 * Header row holding a replaceable count.
 */
package com.galvelio.mobile.screen.notification

data class HeaderNotificationItem(
    private var count: Int
) : NotificationItem {

    fun getCount(): Int = count

    /**
     * Also changes data-class equality and hash.
     */
    fun updateCount(count: Int) {
        this.count = count
    }
}
