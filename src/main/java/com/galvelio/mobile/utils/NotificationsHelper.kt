/*
 * Creates and removes stored notification records for a product through the shared notifications
 * DAO.
 */
package com.galvelio.mobile.utils

import com.galvelio.database.notification.NotificationDBO
import com.galvelio.mobile.model.Services
import java.util.Calendar

object NotificationsHelper {
    fun deleteNotification(productId: Int) {
        Services.notificationsDao.deleteByProductId(productId)
    }

    fun generateNotification(productId: Int, productName: String, type: Int) {
        // The timestamp is the current time in milliseconds, and the remaining literals are passed
        // by position, so their meaning follows NotificationDBO's constructor parameter order.
        val newClaimNotification = NotificationDBO(
            productName, Calendar.getInstance().timeInMillis,
            "UPDATE", "NORMAL",
            productId, type, true, false
        )
        Services.notificationsDao.create(newClaimNotification)
    }
}
