/*
 * Pairs a stored notification with mutable row state: an update flag, a nullable button status and
 * two progress counts.
 */
package com.galvelio.mobile.screen.notification

import com.galvelio.database.notification.NotificationDBO
import app.di2.ButtonAction

data class ContentNotificationItem(
    val notificationDBO: NotificationDBO,
    var isNeedShowUpdate: Boolean,
    var statusProgress: ButtonAction?,
    var valueProgress: Long,
    var totalProgress: Long
) : NotificationItem
